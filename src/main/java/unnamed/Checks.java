package unnamed;

/** Kotlin runtime checks as called by compiled code. */
public final class Checks extends Intrinsics {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void illegalState(String message) { throw new IllegalStateException(message); }

    public static void fail(String message) { throw new IllegalStateException(message); }

    public static boolean equal(Object a, Object b) { return areEqual(a, b); }

    public static void uninitialized(String name) { throwUninitializedPropertyAccessException(name); }

    public static long durationOf(int value, Enum<?> unit) { return intToDuration(value, unit); }
}
