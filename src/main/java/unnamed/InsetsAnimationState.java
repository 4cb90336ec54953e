/*
 * Holds the raw fraction set by setProgress and maps it through the interpolator on each read.
 */
package unnamed;

import android.view.animation.Interpolator;

/** Type mask, timing and current fraction of an inset animation. */
public final class InsetsAnimationState {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;

    public InsetsAnimationState(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public void setProgress(float fraction) {
        // Stored as given, with no clamp to 0..1.
        this.fraction = fraction;
    }

    public float getInterpolatedProgress() {
        // With no interpolator the curve is linear: fraction 0.5 reads back 0.5.
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }
}
