/*
 * Reads the whole reply body, then takes nextRequestWaitMillis from its JSON; closing the reader
 * is left to the caller.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** Parsed body of an event upload reply. */
public final class UploadResponse {
    public final long nextRequestMillis;

    public UploadResponse(long nextRequestMillis) { this.nextRequestMillis = nextRequestMillis; }

    public static UploadResponse parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) text.append(line);
        try {
            // optLong gives 0 for a missing key: {} yields 0, and {"nextRequestWaitMillis":60000}
            // yields 60000.
            return new UploadResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            // JSON errors become IOException, so callers handle a single exception type.
            throw new IOException(e);
        }
    }
}
