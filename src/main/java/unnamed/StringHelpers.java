/*
 * Builds text with +. In the four-argument form the ints come first in the parameters but after
 * their labels in the result.
 */
package unnamed;

/** String templates. */
public final class StringHelpers {
    public static String concat(String prefix, String value) { return prefix + value; }

    /** prefix + a + middle + b, e.g. "orientation: 1 -> 2". */
    public static String concat(int a, String prefix, int b, String middle) { return prefix + a + middle + b; }
}
