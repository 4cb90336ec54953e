/*
 * Subclasses reshape in updateFor, which receives the target view plus one extra object.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Background drawable of a popup that shapes itself after the view it is drawn for. */
public abstract class PopupBackground extends Drawable {
    public abstract void updateFor(View view, Object extra);
}
