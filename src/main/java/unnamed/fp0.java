/*
 * Bridges MenuProvider's callbacks to a and c so implementers supply only those; onPrepareMenu and
 * onMenuClosed keep MenuProvider's defaults.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.core.view.MenuProvider;

/** androidx MenuProvider: a onMenuItemSelected, c onCreateMenu. */
public interface fp0 extends MenuProvider {
    boolean a(MenuItem item);

    void c(Menu menu, MenuInflater inflater);

    @Override
    default boolean onMenuItemSelected(MenuItem item) { return a(item); }

    @Override
    default void onCreateMenu(Menu menu, MenuInflater inflater) { c(menu, inflater); }
}
