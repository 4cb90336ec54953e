/*
 * Single-method listener given the chosen MenuItem, returning a boolean.
 */
package unnamed;

import android.view.MenuItem;

/** Hears the selection of a navigation menu item. */
public interface NavItemSelectedListener {
    boolean onItemSelected(MenuItem item);
}
