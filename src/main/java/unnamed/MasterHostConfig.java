/*
 * Immutable: defaultKey is set once, when the configuration is built.
 */
package unnamed;

/** Remote configuration of the push master host: the key of its default host. */
public final class MasterHostConfig {
    public final String defaultKey;

    public MasterHostConfig(String defaultKey) { this.defaultKey = defaultKey; }
}
