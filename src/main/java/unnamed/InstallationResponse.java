/*
 * Immutable record of one entry; the constructor stores all four values as given, with no check
 * tying the token, status or timestamps together.
 */
package unnamed;

/** A stored installation entry: its registration status and auth token, times in seconds. */
public final class InstallationResponse {
    public final int status;
    public final String token;
    public final long expirationTimestamp;
    public final long creationTimestamp;

    public InstallationResponse(int status, String token, long expirationTimestamp, long creationTimestamp) {
        this.status = status;
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }
}
