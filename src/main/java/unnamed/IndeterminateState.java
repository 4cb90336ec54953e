/*
 * Plain mutable state with no logic; whatever animates the spinner reads and writes these fields.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.drawable.Drawable;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import java.util.ArrayList;

/** Animation state of a circular indeterminate spinner whose arc grows and shrinks four times per cycle. */
public final class IndeterminateState {
    /**
     * The four arcs start 1350 apart; each ends 667 after its start, e.g. 1350 to 2017, and its
     * colour step comes 1000 after that start.
     */
    public static final int[] ARC_STARTS = {0, 1350, 2700, 4050};
    public static final int[] ARC_ENDS = {667, 2017, 3367, 4717};
    public static final int[] COLOR_STEPS = {1000, 2350, 3700, 5050};
    public float progress;
    public float rotation;
    public TimeInterpolator interpolator;
    public final ArrayList arcs = new ArrayList();
    public int colorIndex;
    public BaseProgressIndicatorSpec palette;
    public Drawable drawable;
}
