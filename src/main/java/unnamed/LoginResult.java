/*
 * Immutable result of a sign-in request, built either from all three values or from a code and
 * message with defaults chosen by a mask.
 */
package unnamed;

import org.json.JSONObject;

/** Outcome of a sign-in request: HTTP code (0 none, -1 no reply), message and reply JSON. */
public final class LoginResult {
    public final int code;
    public final String message;
    public final JSONObject data;

    public LoginResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** Defaults by mask: bit 0 code 0, bit 1 message "", bit 2 data null. */
    public LoginResult(int code, int mask, String message) {
        // data is null on this path whatever bit 2 holds, and a null message also becomes "".
        // Example: (0, 7, null) gives code 0, message "" and no data.
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 || message == null ? "" : message, null);
    }

    @Override
    public String toString() { return "LoginResult(code=" + code + ", message=" + message + ", data=" + data + ")"; }
}
