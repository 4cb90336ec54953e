/*
 * Turns contact-list events into screen actions. Kinds 0 and 1 store the contact in the view model
 * and navigate with its uid as ref_key; kind 2 replaces the shown list.
 */
package unnamed;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.ContactsFragment;

/** Contacts screen actions: 0 open the clicked contact, 1 edit it, 2 show this contact list. */
public final class ContactsActionListener implements Step {
    public final ContactsFragment fragment;
    public final byte kind;

    public ContactsActionListener(ContactsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            // The adapter holds fragment.contacts, so the list is refilled in place.
            List contacts = fragment.contacts;
            contacts.clear();
            contacts.addAll((List) value);
            // Collections.sort needs the elements to be Comparable, so ContactInfo's own ordering
            // decides the listing.
            Collections.sort(contacts);
            Logger.info(fragment.logger, "  -> contacts: " + contacts.size());
            // The view may be gone; the new data is still kept, and only the redraw is skipped.
            if (fragment.binding != null) {
                RecyclerView.Adapter adapter = ((RecyclerView) fragment.binding.contactsList).getAdapter();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            return null;
        }
        ContactInfo contact = (ContactInfo) value;
        Logger.info(fragment.logger, (kind == 0 ? "open: " : "edit: ") + contact);
        ((ContactsViewModel) fragment.viewModel$delegate.getValue()).contactState.i(contact);
        Bundle args = new Bundle();
        args.putString("ref_key", contact.uid);
        // Any kind other than 0 and 2 takes the second destination.
        fragment.getNavigator().c(kind == 0 ? R.id.nav_one_contact : 2131231233, args, null);
        return null;
    }
}
