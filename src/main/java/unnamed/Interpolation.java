/*
 * Linear progress through a time window: time 150, start 100, duration 200 gives 0.25.
 */
package unnamed;

public final class Interpolation {
    /** Fraction of the window [start, start + duration) that time has reached; outside it is below 0 or above 1. */
    public static float progress(int time, int start, int duration) {
        return (float) (time - start) / duration;
    }
}
