/*
 * A task for the one-contact fragment, chosen by kind and run only while the fragment still has
 * its views.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/** One-contact screen tasks: 0 first fill of the calls, 1 hide the status line, 2 refill the calls after a call-log change. */
public final class OneContactRunnable implements Runnable {
    public final OneContactFragment fragment;
    public final byte kind;

    public OneContactRunnable(OneContactFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A task that runs after the view or binding is gone does nothing.
        if (fragment.binding == null || fragment.getView() == null) return;
        // Kind 1 clears the status text; every other kind, 0 and 2 included, calls updateCalls.
        if (kind == 1) fragment.showStatus("");
        else fragment.updateCalls();
    }
}
