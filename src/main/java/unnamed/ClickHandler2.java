/*
 * Routes the one-card screen's buttons by kind; every kind first clears the shown error, and the
 * card is read from the view model before branching.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.cards.OneCardFragment;

/** One-card buttons: 0 the error text clears itself, 1 top up, 2 transfer (the remittance page), 3 the call history. */
public final class ClickHandler2 implements View.OnClickListener {
    public final OneCardFragment fragment;
    public final byte kind;

    public ClickHandler2(OneCardFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.showError("");
        Card card = fragment.getViewModel().card.getValue();
        switch (kind) {
            case 0:
                return;
            case 1:
                // No dialog opens while the view model holds no card.
                if (card != null) AbstractTopUpFragment.showTopUpDialog(fragment, card.key);
                return;
            case 2:
                Bundle args = new Bundle();
                // The web page gets the resolved string resource as its url and the button's
                // content description as its title.
                args.putString("url", ServiceUrls.resolve(fragment.getString(2131886622)));
                args.putString("title", String.valueOf(view.getContentDescription()));
                fragment.getNavigator().c(R.id.nav_web, args, null);
                return;
            // Kind 3 and any other unlisted kind open the call history.
            default:
                fragment.getNavigator().c(R.id.nav_call_log, null, null);
        }
    }
}
