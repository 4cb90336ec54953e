/*
 * Wraps the given map as it is; no copy is made.
 */
package unnamed;

import java.util.Map;

/** A remote config: feature values by key. */
public final class Config {
    public final Map<String, Object> values;

    public Config(Map<String, Object> values) {
        this.values = values;
    }
}
