/*
 * Click handler for one-card rows: it resolves the row's item to a contact, either directly or by
 * looking the call up in the core contact store, then navigates to that contact's screen with the
 * contact's uid under ref_key.
 */
package unnamed;

import android.os.Bundle;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.cards.OneCardFragment;

/** One-card rows: 0 a linked contact, 1 a call (its contact, when known); either opens that contact. */
public final class ItemCallback implements CallItemHandler {
    public final OneCardFragment fragment;
    public final byte kind;

    public ItemCallback(OneCardFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // Kind 0 casts the item itself; any other kind treats it as a CallInfo and asks the store.
        ContactInfo contact = kind == 0 ? (ContactInfo) item : CoreHelper.getCoreContext().getContactStore().findContact((CallInfo) item);
        Logger3.info(fragment.logger, "open contact: " + contact);
        // The lookup result is logged before this check, so an unmatched call is still logged, as
        // null.
        if (contact == null) return null;
        Bundle args = new Bundle();
        args.putString("ref_key", contact.uid);
        fragment.getNavigator().c(R.id.nav_one_contact, args, null);
        return null;
    }
}
