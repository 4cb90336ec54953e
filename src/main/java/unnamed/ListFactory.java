/*
 * Wraps the given array as a fixed-size list that writes through to the array; add and remove
 * throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** listOf(vararg). */
public final class ListFactory {
    public static List listOf(Object[] items) { return Arrays.asList(items); }
}
