/*
 * Whichever of this and RefreshTimeout runs first stops the swipe spinner. This one also removes
 * the pending timeout and hands the core's integrated contacts to a ContactsActionListener of kind
 * 2.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.ContactsFragment;

/** The contacts sync finished (with the contact count): cancels the timeout, stops the spinner, shows the contacts. */
public final class RefreshCallback implements Step {
    public final ContactsFragment fragment;
    public final Runnable timeout;
    public final byte kind;

    public RefreshCallback(ContactsFragment fragment, Runnable timeout, byte kind) {
        this.fragment = fragment;
        this.timeout = timeout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object count) {
        // All UI work is posted to the fragment's handler, so invoke may be called from another
        // thread and returns null at once.
        fragment.getHandler().post(() -> {
            Logger.info(fragment.logger, "refresh done: " + count);
            // Removing the timeout first keeps it from firing after the sync has reported.
            fragment.getHandler().removeCallbacks(timeout);
            // A null binding means the fragment's views are gone, so the spinner and the list are
            // left alone.
            if (fragment.binding == null) return;
            ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
            new ContactsActionListener(fragment, (byte) 2).invoke(CoreHelper.getCoreContext().integratedContacts);
        });
        return null;
    }
}
