/*
 * Intrinsics plus durationOf, a third name for the same duration conversion.
 */
package unnamed;

/** Kotlin intrinsics (see Intrinsics); durations are j00's. */
public final class KotlinRuntime extends Intrinsics {
    public static long durationOf(long value, Enum<?> unit) { return j00.of(value, unit); }
}
