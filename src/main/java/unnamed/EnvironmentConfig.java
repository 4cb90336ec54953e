/*
 * Immutable holder of one URL string, set at construction.
 */
package unnamed;

/** The remote config environment to fetch from. */
public final class EnvironmentConfig {
    public final String url;

    public EnvironmentConfig(String url) {
        this.url = url;
    }
}
