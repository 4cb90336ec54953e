/*
 * Immutable pair of a token and, in extra, the package name that TokenService.issue stores with
 * it.
 */
package unnamed;

/** A push token as the store keeps it, with the package it was issued for. */
public final class TokenRecord {
    public final String token;
    public final String extra;

    public TokenRecord(String token, String extra) {
        this.token = token;
        this.extra = extra;
    }
}
