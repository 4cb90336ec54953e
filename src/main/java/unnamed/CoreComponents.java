/*
 * graph() always returns the one instance made at class load, so its TokenStore is shared; config
 * stays null until it is set.
 */
package unnamed;

/** The push client's shared objects: the token store, and the config that PushClientSdk.init sets. */
public final class CoreComponents {
    private static final CoreComponents GRAPH = new CoreComponents();
    public static PushClientConfig config;
    public final TokenStore store = new TokenStore();

    public static CoreComponents graph() {
        return GRAPH;
    }
}
