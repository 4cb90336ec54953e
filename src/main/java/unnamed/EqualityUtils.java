/*
 * Uses Objects.equals: two nulls are equal, one null is not, otherwise a.equals(b) decides.
 */
package unnamed;

import java.util.Objects;

/** Null-safe equality. */
public final class EqualityUtils {
    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
}
