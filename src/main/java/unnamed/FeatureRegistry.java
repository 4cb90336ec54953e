/*
 * Singleton holding the current Config in a volatile field, so a publish on one thread is seen by
 * readers on others; snapshot returns null only if null was published.
 */
package unnamed;

import java.util.Collections;

/** The remote feature values in use: empty until the store has been loaded. */
public final class FeatureRegistry {
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();

    private volatile Config current = new Config(Collections.emptyMap());

    public Config snapshot() {
        return current;
    }

    public void publish(Config config) {
        current = config;
    }
}
