/*
 * E.g. combine(5, 2, 31) gives 217; int overflow wraps around.
 */
package unnamed;

/** Data-class hash step: (hash + value) * multiplier. */
public final class IntHashing {
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
