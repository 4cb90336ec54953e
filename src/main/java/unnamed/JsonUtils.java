/*
 * String lookup where both a missing key and an explicit JSON null yield the fallback.
 */
package unnamed;

import org.json.JSONObject;

/** JSON helpers. */
public final class JsonUtils {
    /** The string under key, or fallback when the key is absent or null. */
    public static String optString(JSONObject json, String key, String fallback) {
        return json.isNull(key) ? fallback : json.optString(key, fallback);
    }
}
