/*
 * A named key whose toString returns just the name.
 */
package unnamed;

/** Names one remote config. */
public final class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
