/*
 * Holds one Options reference in a final field so callers can pass it around as a single value.
 */
package unnamed;

public final class ConfigWrapper {
    public final Options config;

    public ConfigWrapper(Options options) {
        this.config = options;
    }
}
