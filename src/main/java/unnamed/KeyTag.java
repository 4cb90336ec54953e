/*
 * Immutable holder for a single key prefix string.
 */
package unnamed;

/** A key prefix in the app id store. */
public final class KeyTag {
    public final String tag;

    public KeyTag(String tag) {
        this.tag = tag;
    }
}
