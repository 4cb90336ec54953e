/*
 * Times an auto-scroll as a progress value from 0 to 1 and turns it into per-frame pixel deltas.
 * The value rises while ramping up, peaks at 0.5, then falls after a stop request.
 */
package unnamed;

import android.view.animation.AnimationUtils;

/** Ramps an auto-scroll up from its start and down after a stop request. */
public final class ScrollState {
    public int rampUp;
    public short rampDown;
    public long startTime;
    public long lastUpdate;
    public long deltaTime;
    public float amount;
    public short clampedElapsed;
    public float dx;
    public float dy;
    public int deltaY;

    public final void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        lastUpdate = -1L;
        deltaTime = startTime;
        // The amount of 0.5 makes the ramp-down continue from the 0.5 peak toward 1.
        amount = 0.5f;
        deltaY = 0;
    }

    public final boolean isFinished() {
        // The state is only finished after lastUpdate has been set positive and clampedElapsed
        // milliseconds have passed since then.
        return lastUpdate > 0 && AnimationUtils.currentAnimationTimeMillis() > lastUpdate + clampedElapsed;
    }

    /** Progress at time t: 0 to 0.5 while ramping up, then up to 1 while ramping down. */
    public final float advance(long t) {
        if (t < startTime) {
            return 0f;
        }
        if (lastUpdate < 0 || t < lastUpdate) {
            // With rampUp 500 and 250 ms elapsed, the fraction is 0.5 and the value is 0.25.
            return 0.5f * AutoScroller.clamp((t - startTime) / (float) rampUp, 0f, 1f);
        }
        return (1f - amount) + amount * AutoScroller.clamp((t - lastUpdate) / (float) clampedElapsed, 0f, 1f);
    }

    public final void computeScrollDelta() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        float value = advance(now);
        // The expression 4v(1-v) is 0 at v=0 and v=1 and peaks at 1 when v=0.5. For example,
        // v=0.25 gives 0.75.
        float scale = -4f * value * value + 4f * value;
        long elapsed = now - deltaTime;
        deltaTime = now;
        // Scaled by the time since the previous frame, which start() sets to startTime. For
        // example, 16 ms at scale 0.75 with dy 2 gives 24; the cast truncates toward zero.
        deltaY = (int) (elapsed * scale * dy);
    }
}
