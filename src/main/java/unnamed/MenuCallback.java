package unnamed;

import android.view.MenuItem;

/**
 * Receives mode changes and item selections for an AppMenu.
 */
public interface MenuCallback {
    void onMenuModeChanged(AppMenu menu);

    boolean onMenuItemSelected(AppMenu menu, MenuItem menuItem);
}
