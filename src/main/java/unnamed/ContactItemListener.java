/*
 * Handles a tap on a contact detail row. It logs the row, then dials a phone row's number, opens a
 * card row's screen with its key, or shows a no-card message for any other type.
 */
package unnamed;

import android.os.Bundle;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/** A tapped detail row of a contact: a phone is called, a linked card is opened. */
public final class ContactItemListener implements Step {
    public final OneContactFragment fragment;
    public final ContactInfo contact;
    public final byte kind;

    public ContactItemListener(OneContactFragment fragment, ContactInfo contact, byte kind) {
        this.fragment = fragment;
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ContactListItem item = (ContactListItem) value;
        Logger3.info(fragment.logger, "item: " + item.type + " " + item.title + " " + item.detail);
        if (item.type == CardType.Phone) {
            // For phones the title holds the number.
            fragment.startCall(item.title);
        } else if (item.type == CardType.Card) {
            Bundle args = new Bundle();
            // For cards the detail holds the key, which the card screen reads as card_num.
            args.putString("card_num", item.detail);
            fragment.getNavigator().c(R.id.nav_one_card, args, null);
        } else {
            fragment.showStatus(fragment.getString(R.string.error_no_card));
        }
        return null;
    }
}
