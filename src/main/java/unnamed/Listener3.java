/*
 * Turns a JSON configuration object into a parsed value; a malformed object can surface as
 * JSONException.
 */
package unnamed;

import org.json.JSONObject;

/** Parses a remote configuration object. */
public interface Listener3 {
    Object parseConfig(JSONObject json) throws org.json.JSONException;
}
