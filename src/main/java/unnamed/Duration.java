/*
 * Static wrappers that forward to j00, plus a Companion instance; they add no logic.
 */
package unnamed;

/** Duration helpers (see j00). */
public final class Duration {
    public static final DurationCompanion Companion = new DurationCompanion();

    public static int compare(long a, long b) { return j00.c(a, b); }

    /** The duration as a whole number of units (Kotlin's Duration.toLong(unit)), e.g. the ring timeout in seconds. */
    public static long toDuration(long duration, Enum<?> unit) { return j00.f(duration, unit); }
}
