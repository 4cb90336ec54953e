/*
 * Thin static wrappers over Kotlin's Intrinsics checks, plus a helper that trims stack traces.
 */
package unnamed;

/** Kotlin runtime checks as called by compiled code. */
public final class Checks extends Intrinsics {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    /**
     * Both illegalState and fail always throw IllegalStateException with the given message.
     */
    public static void illegalState(String message) { throw new IllegalStateException(message); }

    public static void fail(String message) { throw new IllegalStateException(message); }

    public static boolean equal(Object a, Object b) { return areEqual(a, b); }

    public static void uninitialized(String name) { throwUninitializedPropertyAccessException(name); }

    public static long durationOf(int value, Enum<?> unit) { return intToDuration(value, unit); }

    /** Drops the error's stack frames up to the last one of the named class. */
    public static <T extends Throwable> T sanitizeStackTrace(T error, String className) {
        StackTraceElement[] trace = error.getStackTrace();
        int last = -1;
        // last ends at the final matching frame. For frames A, X, B, X, C with className X, last
        // is 3, so only C remains. With no match, last stays -1 and the whole trace is kept.
        for (int i = 0; i < trace.length; i++) if (className.equals(trace[i].getClassName())) last = i;
        error.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return error;
    }
}
