/*
 * A callback for the call history screen, chosen by kind. Kind 0 finds the tapped call's contact,
 * publishes it to the shared contacts view model, and navigates to the single-contact screen with
 * its uid under "ref_key". Other kinds post work to the main handler that cancels the refresh
 * timeout, stops the spinner, and runs the timeout runnable in mode 1.
 */
package unnamed;

import android.os.Bundle;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.calllog.CallLogFragment;

/** Call history: 0 a tapped call opens its contact; 1 the server fetch ended (code): stop the timeout and spinner, show the calls. */
public final class CallLogCallback implements CallItemListener {
    public final CallLogFragment fragment;
    public final byte kind;

    public CallLogCallback(CallLogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            ContactInfo contact = CoreHelper.getCoreContext().getContactStore().findContact((CallInfo) value);
            Logger3.info(fragment.logger, "call: " + value + " -> " + contact);
            // With no matching contact, nothing is published or navigated.
            if (contact == null) return null;
            ((ContactsViewModel) fragment.viewModel.getValue()).contactState.setValue(contact);
            Bundle args = new Bundle();
            args.putString("ref_key", contact.uid);
            fragment.getNavigator().c(R.id.nav_one_contact, args, null);
            return null;
        }
        // Posting moves the work to the UI thread whatever thread reported the end of the fetch.
        fragment.getMainHandler().post(() -> {
            Logger3.info(fragment.logger, "refresh done: " + value);
            fragment.getMainHandler().removeCallbacks(fragment.refreshTimeoutRunnable);
            // The timeout is already removed at this point, so a null binding ends the step
            // without touching views.
            if (fragment.binding == null) return;
            fragment.binding.swipeRefresh.setRefreshing(false);
            new RefreshTimeoutRunnable(fragment, (byte) 1).run();
        });
        return null;
    }
}
