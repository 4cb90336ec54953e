/*
 * Gives milliseconds by kind; time since boot, unlike wall time, never jumps when the user sets
 * the clock.
 */
package unnamed;

import android.os.SystemClock;

/** A clock by kind: 25 wall time, any other the time since boot. */
public final class Clock implements Scheduler {
    public final int kind;

    public Clock(int kind) { this.kind = kind; }

    @Override
    public long getTime() { return kind == 25 ? System.currentTimeMillis() : SystemClock.elapsedRealtime(); }
}
