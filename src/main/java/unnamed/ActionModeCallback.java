/*
 * Forwards each action mode callback unchanged to the wrapped listener, which stays fixed from
 * construction, so the wrapper adds no behaviour of its own.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** Wraps the client's action mode callback; listener is the wrapped one. */
public final class ActionModeCallback implements ModeCallback {
    public final ModeCallback listener;

    public ActionModeCallback(ModeCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onActionItemClicked(Object mode, MenuItem item) {
        // The return value is passed back as is, so the wrapped callback decides whether the click
        // counts as handled.
        return listener.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onPrepareActionMode(Object mode, Menu menu) {
        return listener.onPrepareActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(Object mode) {
        listener.onDestroyActionMode(mode);
    }
}
