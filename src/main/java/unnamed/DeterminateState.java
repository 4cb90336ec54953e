/*
 * Mutable fields of one indicator's animation: progress and rotation, the interpolator, the arcs,
 * the current color index, the indicator spec, and the drawable being animated.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.drawable.Drawable;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import java.util.ArrayList;

/** Animation state of a circular spinner whose arc spins four times and retreats each cycle. */
public final class DeterminateState {
    public static final int[] SWEEP_ANGLES = {0, 1500, 3000, 4500};
    public static final float[] ANGLE_BOUNDS = {0.10f, 0.87f};
    public float progress;
    public float rotation;
    public TimeInterpolator interpolator;
    public final ArrayList arcs = new ArrayList();
    public int colorIndex;
    public BaseProgressIndicatorSpec palette;
    public Drawable drawable;
}
