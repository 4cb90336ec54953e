/*
 * The animator is made once and always runs from 0 to 1; interpolator starts null and
 * progressState.value starts at 0.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/** An animator whose interpolated fraction is stored as the progress value. */
public final class ProgressAnimation {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public TimeInterpolator interpolator;
    public final State progressState = new State();

    public static final class State {
        public float value;
    }
}
