/*
 * Mutable state with no logic of its own; owners read and write the fields directly.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.widget.TextView;

/** State of a text field's helper and error texts while they swap. */
public final class TextInputHelperController {
    public int currentState;
    public AnimatorSet animatorSet;
    public TextView errorView;
}
