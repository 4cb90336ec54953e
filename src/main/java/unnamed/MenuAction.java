/*
 * A single-method interface, so a lambda can implement it; it receives the chosen MenuItem.
 */
package unnamed;

import android.view.MenuItem;

/** Handles a selected menu item; returns whether it was handled. */
public interface MenuAction {
    boolean onMenuItemSelected(MenuItem item);
}
