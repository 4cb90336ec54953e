/*
 * A listener that a po0 menu keeps in its field e to report item selections and mode changes.
 */
package unnamed;

import android.view.MenuItem;

/** Callback of a po0 menu: b an item was selected, k the menu mode changed. */
public interface no0 {
    boolean b(po0 menu, MenuItem item);

    void k(po0 menu);
}
