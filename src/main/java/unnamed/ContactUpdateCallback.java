/*
 * Handles the server's answer to a contact edit, taking the status code, the message and the
 * parsed JSON body as its three arguments.
 */
package unnamed;

/** PUT /abook/entry/<uid> answered: a returned contact replaces the edited fields, the lists are saved, the result is reported. */
public final class ContactUpdateCallback implements Callback2 {
    public final ContactsViewModel viewModel;
    public final ContactInfo contact;
    public final byte kind;

    public ContactUpdateCallback(ContactsViewModel viewModel, ContactInfo contact, byte kind) {
        this.viewModel = viewModel;
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object code, Object message, Object json) {
        int status = (Integer) code;
        Logger3.debug(viewModel.log, "  -> " + status + " " + message + " " + json);
        if (status >= 200 && status < 300) {
            // The same ContactInfo object is updated in place and then published; a 2xx with no
            // body keeps the edited fields. Both stored lists are then rewritten.
            if (json != null) contact.assign((org.json.JSONObject) json);
            viewModel.contactState.publish(contact);
            CoreManager core = CoreHelper.getCoreContext();
            core.saveContacts("tms", core.tmsContacts);
            core.saveContacts("integrated", core.integratedContacts);
        }
        // The message is reported on success and on failure alike.
        ContactsViewModel.reportResult$default(viewModel, String.valueOf(message), status, 0, 4);
        return kotlin.Unit.INSTANCE;
    }
}
