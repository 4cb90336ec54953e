/*
 * Immutable pair fixed at construction. Either string may be null, and nothing here checks.
 */
package unnamed;

/** The push token handed to the app, with the package it was issued for. */
public final class TokenInfo {
    public final String token;
    public final String extra;

    public TokenInfo(String token, String extra) {
        this.token = token;
        this.extra = extra;
    }
}
