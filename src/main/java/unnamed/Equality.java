/*
 * Forwards to EqualityUtils.areEqual, so two nulls count as equal.
 */
package unnamed;

/** Null-safe equality (see EqualityUtils). */
public final class Equality {
    public static boolean areEqual(Object a, Object b) { return EqualityUtils.areEqual(a, b); }
}
