/*
 * A menu builder that holds its callback e and the flag l. Calls to y and x must be paired around
 * a batch of item changes.
 */
package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;

/** A menu builder with its callback e; y and x pause and resume item change updates. */
public class po0 extends MenuBuilder {
    public boolean l;
    public no0 e;

    public po0(Context context) {
        super(context);
    }

    public final void y() {
        stopDispatchingItemsChanged();
    }

    public final void x() {
        startDispatchingItemsChanged();
    }
}
