/*
 * Runnable that hands its token to the core context's onFirebaseToken on whatever thread runs it.
 */
package unnamed;

/** Hands a new Firebase token to the core. */
public final class TokenTask implements Runnable {
    public final String token;
    public final byte kind;

    public TokenTask(String token, byte kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() { CoreHelper.getCoreContext().onFirebaseToken(token); }
}
