/*
 * Base state for a spring animation: current value and velocity, bounds, timing flags and
 * listeners. Subclasses write each frame's value through setValue.
 */
package unnamed;

import java.util.ArrayList;

/** A spring animation of one value between minValue and maxValue; setValue applies a frame's value. */
public abstract class SpringAnimator {
    public final SpringPhysics spring;
    public final ArrayList listeners = new ArrayList();
    public float value;
    public float velocity;
    public float pendingEnd = Float.MAX_VALUE;
    /**
     * The bounds default to the full float range, so nothing is clamped until a caller narrows
     * them.
     */
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public long startTime;
    public boolean pendingRestart;
    public boolean isAnimating;
    public boolean isStarted;

    protected SpringAnimator(SpringPhysics spring) { this.spring = spring; }

    public abstract void setValue(float value);
}
