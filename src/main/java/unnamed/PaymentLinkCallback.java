/*
 * Turns the payment-link answer into UI. deliver logs and posts show to the fragment's handler.
 * show then either reports an error, or stores card, sum and links in the view model and
 * navigates.
 */
package unnamed;

import java.util.List;
import ru.ixsarix.rodnayasvyaz3.R;

/** GET /paylinks answered: ends the wait, then opens the payment-link screen for (card, sum), or shows why not. */
public final class PaymentLinkCallback {
    public final AbstractTopUpFragment fragment;
    public final String card;
    public final int sum;

    public PaymentLinkCallback(AbstractTopUpFragment fragment, String card, int sum) {
        this.fragment = fragment;
        this.card = card;
        this.sum = sum;
    }

    public void deliver(Integer code, String message, List links) {
        Logger3.debug(fragment.logger, "  -> " + code + " " + message + " links: " + links.size());
        // show runs later on the handler's thread, not the calling one.
        fragment.getHandler().post(() -> show(code, message, links));
    }

    private void show(Integer code, String message, List links) {
        // The pending hideErrorRunnable is removed first, so an earlier scheduled hide cannot act
        // on this outcome.
        fragment.getHandler().removeCallbacks(fragment.hideErrorRunnable);
        // 8 is View.GONE; the indicator may be null.
        if (fragment.progressIndicator != null) fragment.progressIndicator.setVisibility(8);
        if (links.isEmpty()) {
            // With 200 and no links the noLinkPay text is shown. Any other code shows message and
            // code, for example "Not found [404]".
            fragment.showError(code == 200 ? fragment.getString(R.string.noLinkPay) : message + " [" + code + "]");
            return;
        }
        TopUpViewModel vm = fragment.getViewModel();
        // Values are stored before navigating, so they are in the view model when the destination
        // opens.
        vm.number.setValue(card);
        vm.sum.setValue(sum);
        vm.links.setValue(links);
        fragment.getNavigator().c(R.id.nav_pay_link, null, null);
    }
}
