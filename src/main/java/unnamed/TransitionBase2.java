/*
 * Base for transitions run on a container view group: subclasses must implement apply and cancel,
 * while update, which receives a BackEventCompat, and prepare do nothing unless overridden.
 */
package unnamed;

import android.view.ViewGroup;
import androidx.activity.BackEventCompat;

public abstract class TransitionBase2 {
    public boolean isCanceled;
    public boolean isRunning;

    public abstract void apply(ViewGroup trContainer);

    public abstract void cancel(ViewGroup trContainer);

    public void update(BackEventCompat event, ViewGroup trContainer) {
    }

    public void prepare(ViewGroup trContainer) {
    }
}
