/*
 * A base item animator with two helpers: c reports that one holder has finished, and i reports the
 * end of all animations.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import java.util.ArrayList;

/** Item animator that tracks its running change animations. */
public abstract class mu extends SimpleItemAnimator {
    public final ArrayList r = new ArrayList();

    public final void c(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /**
     * Calling i after each animation ends gives exactly one final dispatch, made only once
     * isRunning reports nothing left.
     */
    public final void i() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
