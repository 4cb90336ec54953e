/*
 * Immutable pair of a feature name and its version number.
 */
package unnamed;

/** A Play services feature an API call needs. */
public final class Scope {
    public final String name;
    public final long version;

    public Scope(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
