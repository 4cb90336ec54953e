/*
 * Logs a warning and stops the swipe spinner; the sync itself is not cancelled. A pending run is
 * stopped only when RefreshCallback removes it from the handler.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.ContactsFragment;

/** The contacts sync took too long: stops the spinner. */
public final class RefreshTimeout implements Runnable {
    public final ContactsFragment fragment;
    public final byte kind;

    public RefreshTimeout(ContactsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger.warn(fragment.logger, "  x: refresh timeout");
        // binding is null once the fragment's views are gone, and then there is no spinner to
        // stop.
        if (fragment.binding != null) ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
    }
}
