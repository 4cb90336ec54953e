/*
 * Folds one nullable string into a running hash. For example, combine(31, 31, "a") is (31 + 97) *
 * 31 = 3968, and int overflow wraps.
 */
package unnamed;

/** Data-class hash step: (hash + hash of text, 0 for null) * multiplier. */
public final class StringHashing {
    public static int combine(int hash, int multiplier, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }
}
