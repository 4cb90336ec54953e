/*
 * Holds the spinner's drawable, spec, current colour index and end callback for the code that
 * animates it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

/** Drives a circular indeterminate spinner: the drawable, its colour cycle and its end callback. */
public final class SpinnerAnimator {
    public Drawable drawable;
    public BaseProgressIndicatorSpec spec;
    public int colorIndex;
    public Animatable2Compat.AnimationCallback callback;

    public final void reset() {
        // Going back to colour 0 and invalidating makes the next frame draw the first colour. With
        // no drawable yet, only the index is reset.
        colorIndex = 0;
        if (drawable != null) {
            drawable.invalidateSelf();
        }
    }
}
