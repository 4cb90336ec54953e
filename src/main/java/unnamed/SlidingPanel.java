/*
 * Moves a view sideways by a fraction of a distance. For example, distance 200 at fraction 0.25
 * gives +50 when entering and -50 when leaving.
 */
package unnamed;

import android.view.View;

/** A view that slides sideways when it enters or leaves. */
public class SlidingPanel {
    public final View view;

    public SlidingPanel(View view) {
        this.view = view;
    }

    /** Offsets the view by fraction of distance: to the right when entering, to the left when leaving. */
    public void applyTranslation(float fraction, boolean enter, int distance) {
        view.setTranslationX((enter ? distance : -distance) * fraction);
    }
}
