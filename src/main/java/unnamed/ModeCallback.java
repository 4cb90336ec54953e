/*
 * Action-mode callbacks with an untyped mode: click and prepare return a Boolean, while destroy
 * returns nothing.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** Client callbacks of an action mode. */
public interface ModeCallback {
    boolean onActionItemClicked(Object mode, MenuItem item);

    boolean onPrepareActionMode(Object mode, Menu menu);

    void onDestroyActionMode(Object mode);
}
