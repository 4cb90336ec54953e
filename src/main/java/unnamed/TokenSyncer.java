/*
 * Ensures a token exists: sync issues one for the configured package when force is set or fetch
 * finds none, and otherwise keeps the stored token.
 */
package unnamed;

/** Makes sure a token exists for the configured package; force issues a new one anyway. */
public final class TokenSyncer {
    private final TokenService service;
    private final PushClientConfig config;

    public TokenSyncer(TokenService service, PushClientConfig config) {
        this.service = service;
        this.config = config;
    }

    public void sync(boolean force) {
        if (force || service.fetch() == null) {
            service.issue(config.getPackageName());
        }
    }
}
