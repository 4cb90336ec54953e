/*
 * Static entry point that passes the property name to
 * Intrinsics.throwUninitializedPropertyAccessException.
 */
package unnamed;

/** Access to a late-initialised property before it was set. */
public final class NullChecks {
    public static void throwUninitialized(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
