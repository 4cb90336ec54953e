/*
 * Receives a menu's mode changes and item selections; the selection method returns a boolean.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void onMenuModeChanged(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);
}
