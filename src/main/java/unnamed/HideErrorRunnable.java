/*
 * Run later on a top-up fragment: kind 1 calls showError with an empty string; any other kind
 * hides the progress indicator and shows the noLinkPay text.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.R;

/** Top-up screens: 0 the pay-link request took too long (stop the wait, say so); 1 clear the shown error. */
public final class HideErrorRunnable implements Runnable {
    public final AbstractTopUpFragment fragment;
    public final byte kind;

    public HideErrorRunnable(AbstractTopUpFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A late run after the view is gone does nothing.
        if (fragment.getView() == null) return;
        if (kind == 1) {
            fragment.showError("");
            return;
        }
        if (fragment.progressIndicator != null) fragment.progressIndicator.setVisibility(8);
        fragment.showError(fragment.getString(R.string.noLinkPay));
    }
}
