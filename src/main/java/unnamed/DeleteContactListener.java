/*
 * Handles both halves of deleting a contact. onClick sends the request for the view model's
 * current contact with this object as callback. invoke handles the reply: on 204 it removes the
 * contact and saves both lists, and it reports every result.
 */
package unnamed;

import android.content.DialogInterface;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/** The delete-contact dialog's OK: DELETE /abook/entry/<uid>; on 204 the contact leaves the lists. */
public final class DeleteContactListener implements DialogInterface.OnClickListener, Callback2 {
    public final OneContactFragment fragment;
    public final byte kind;
    /**
     * Set in onClick and read in invoke, so the response removes the contact that was shown when
     * OK was pressed.
     */
    public ContactInfo contact;

    public DeleteContactListener(OneContactFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ContactsViewModel vm = fragment.getViewModel();
        contact = vm.contactState.getValue();
        // With no contact or a uid of 0, no request is sent and mode stays unchanged.
        if (contact == null || contact.getUidValue() == 0) return;
        Logger3.info(vm.log, "deleteContact(" + contact + ") ...");
        vm.mode = ContactAction.Delete;
        vm.api.request("deleteContact", 3, "/abook/entry/" + contact.getUidValue(), "", this);
    }

    @Override
    public Object invoke(Object code, Object message, Object json) {
        ContactsViewModel vm = fragment.getViewModel();
        // code must be an Integer; any value other than 204 leaves both lists and their saved
        // files untouched.
        if ((Integer) code == 204) {
            CoreManager core = CoreHelper.getCoreContext();
            core.tmsContacts.remove(contact);
            core.integratedContacts.remove(contact);
            core.saveContacts("tms", core.tmsContacts);
            core.saveContacts("integrated", core.integratedContacts);
        }
        ContactsViewModel.reportResult$default(vm, String.valueOf(message), (Integer) code, 0, 4);
        return null;
    }
}
