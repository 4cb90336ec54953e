/*
 * Static wrappers forwarding to j00, plus ZERO as 0L and a UtilsKt instance; none adds logic of
 * its own.
 */
package unnamed;

/** Duration helpers (see j00). */
public final class Durations {
    public static final long ZERO = 0L;
    public static final UtilsKt INSTANCE = new UtilsKt();

    public static int compare(long a, long b) { return j00.c(a, b); }

    public static String format(long duration) { return j00.g(duration); }

    public static boolean isInfinite(long duration) { return j00.isInfinite(duration); }

    /** Whole milliseconds. */
    public static long of(long duration) { return j00.d(duration); }
}
