/*
 * Navigation handler for a card suggestion: handle passes kind as the int "action" and the card
 * under "card" to a fixed destination, through the home fragment's nav controller.
 */
package unnamed;

import android.os.Bundle;
import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;

/** Home suggestion "top up the card" (kind 2): opens the cards screen on that card's top-up. */
public final class TopUpAction implements ActionItem.Handler {
    public final String card;
    public final HomeFragment fragment;
    public final byte kind;

    public TopUpAction(String card, HomeFragment fragment, byte kind) {
        this.card = card;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handle() {
        Bundle args = new Bundle();
        args.putInt("action", kind);
        args.putString("card", card);
        // Null navOptions keeps the default transitions.
        fragment.getNavController().navigate(2131231228, args, null);
    }
}
