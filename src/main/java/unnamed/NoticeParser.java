/*
 * Builds a Notice key by key. uid must exist, since getString throws JSONException without it.
 * Every other key falls back to its optX default: an empty string, false, or type 0, which
 * NoticeType.of maps to Unknown.
 */
package unnamed;

import java.time.Instant;
import java.util.Date;
import org.json.JSONObject;

/** A notice from its JSON (the server's item and the saved <uid>.json, see Notice.toJson). */
public final class NoticeParser {
    public static Notice parse(JSONObject json) throws org.json.JSONException {
        return new Notice(json.getString("uid"), NoticeType.of(json.optInt("type")), json.optString("user_id"), date(json.optString("create_dt")),
                json.optString("title"), json.optString("body"), json.optBoolean("send"), json.optBoolean("read"), date(json.optString("read_dt")));
    }

    /** An ISO instant; empty or unreadable gives the epoch. */
    static Date date(String text) {
        // Any failure gives new Date(0). A missing key arrives as the empty string from optString,
        // which Instant.parse rejects, so create_dt and read_dt then read as the epoch.
        try {
            return Date.from(Instant.parse(text));
        } catch (Exception e) {
            return new Date(0L);
        }
    }
}
