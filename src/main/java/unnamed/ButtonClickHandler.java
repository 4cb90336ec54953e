/*
 * A click listener for the payment-link screen that dispatches on kind. Kind 0 clears the error
 * text by passing an empty string; any other kind reads the view model's links and hands the first
 * one to a PayLinkHandler.
 */
package unnamed;

import android.view.View;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.ui.cards.PayLinkFragment;

/** Payment-link screen: 0 the error text clears itself; 1 the pay button opens the first link. */
public final class ButtonClickHandler implements View.OnClickListener {
    public final PayLinkFragment fragment;
    public final byte kind;

    public ButtonClickHandler(PayLinkFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.showError("");
            return;
        }
        List links = fragment.getViewModel().links.getValue();
        // Nothing happens while the links are not loaded yet (null) or the list is empty.
        if (links != null && !links.isEmpty()) new PayLinkHandler(fragment, (byte) 0).e(links.get(0));
    }
}
