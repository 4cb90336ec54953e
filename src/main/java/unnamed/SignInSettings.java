/*
 * Fixed client settings. sessionId is a boxed Integer, so unlike a plain int it can be null.
 */
package unnamed;

/** Client settings of a sign-in client: the account (real client package) name and session id. */
public final class SignInSettings {
    public final String accountName;
    public final Integer sessionId;

    public SignInSettings(String accountName, Integer sessionId) {
        this.accountName = accountName;
        this.sessionId = sessionId;
    }
}
