/*
 * Logs each sign-in reply with a label for its kind, then hands it to the model's result LiveData
 * as a LoginResult.
 */
package unnamed;

import org.json.JSONObject;

/** Posts a sign-in reply to the screens: 0 login, 1 registration confirm, 2 login confirm. */
public final class ResponseSink {
    public final LoginViewModel model;
    public final byte kind;

    public ResponseSink(LoginViewModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    public final void accept(Integer code, String message, JSONObject json) {
        // Any kind other than 0 or 1 is labelled loginConfirm. The log line is written before the
        // result is posted.
        model.log("  " + (kind == 0 ? "login" : kind == 1 ? "regConfirm" : "loginConfirm") + " -> " + code + " " + message);
        model.resultLive.g(new LoginResult(code, message, json));
    }
}
