/*
 * Records at construction whether the API client has an HTTP client. The getUrl method reads the
 * client's current URL on every call.
 */
package unnamed;

/** What the check-up reads about the server: whether requests can be sent at all, and the base URL they go to. */
public final class ServerConfig {
    public final boolean enabled;
    private final TmsApiClient api;

    public ServerConfig(TmsApiClient api) {
        this.api = api;
        this.enabled = api.httpClient != null;
    }

    public String getUrl() { return api.getUrl(); }
}
