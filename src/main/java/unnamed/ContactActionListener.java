/*
 * Handles two buttons of the one-contact screen, choosing the action by which constructor built
 * the listener.
 */
package unnamed;

import android.view.View;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/** (fragment, contact): the edit button opens the editor; (contact, fragment): the photo picks a new photo. */
public final class ContactActionListener implements View.OnClickListener {
    public final OneContactFragment fragment;
    public final ContactInfo contact;
    public final boolean edit;

    public ContactActionListener(OneContactFragment fragment, ContactInfo contact) {
        this.fragment = fragment;
        this.contact = contact;
        this.edit = true;
    }

    public ContactActionListener(ContactInfo contact, OneContactFragment fragment) {
        this.fragment = fragment;
        this.contact = contact;
        this.edit = false;
    }

    @Override
    public void onClick(View view) {
        if (edit) {
            // The contact is stored in the view model before navigating, and the screen's own
            // arguments are passed along.
            fragment.getViewModel().contactState.setValue(contact);
            fragment.getNavigator().c(2131231233, fragment.getArguments(), null);
        } else if (contact.type == ContactType.Android) {
            fragment.showToast(2131886441);
        } else {
            Logger3.info(fragment.logger, "pick photo: " + contact);
            // The picker is limited to image MIME types.
            fragment.fileLauncher.launch("image/*");
        }
    }
}
