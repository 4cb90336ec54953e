/*
 * Logs the server's answer to a token update, naming the push service by kind; any kind other than
 * 0 and 1 gets the third name.
 */
package unnamed;

/** Result of sending a new push token to the server, by kind: 0 Firebase, 1 Huawei, 2 RuStore. */
public final class TokenUpdateCallback implements Callback2 {
    public final byte kind;

    public TokenUpdateCallback(byte kind) { this.kind = kind; }

    @Override
    public Object invoke(Object code, Object message, Object json) {
        String name = kind == 0 ? "Firebase" : kind == 1 ? "Huawei" : "RuStore";
        // code must be an Integer, or this cast throws.
        int status = (Integer) code;
        CoreManager core = CoreHelper.getCoreContext();
        // Any 2xx code counts as success: kind 0 with 204 logs "update Firebase token: 204".
        if (status >= 200 && status < 300) core.logInfo("update " + name + " token: " + status);
        else core.logWarn("update " + name + " token x: " + status + " " + message);
        return null;
    }
}
