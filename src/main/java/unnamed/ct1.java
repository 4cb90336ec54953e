/*
 * Holds action-mode state for an action bar; only c0 acts, switching the context view's
 * visibility, and every other field is set and read by callers.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * An action bar that hosts action modes: r the current mode, o its context view, l the overlay
 * layout, j the themed context; with y set, s and t keep a finished mode for later destruction.
 */
public class ct1 {
    public h2 r;
    public boolean y;
    public h2 s;
    public ActionModeCallback t;
    public ActionBarContextView o;
    public ActionBarOverlayLayout l;
    public boolean D;
    public Context j;

    /** Shows the context view for an action mode, or hides it when the mode ends. */
    public final void c0(boolean toActionMode) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space; o must be set
        // first.
        o.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
