/*
 * Sends contact add and update requests through the account API client and publishes an
 * ActionResult for each outcome on the events observable. The mode field is set before each
 * request, and reportResult stamps it into the logged line and the published result. Both request
 * methods URL-encode every value, leave keys as they are, and join the pairs with "&".
 * updateContact needs contactState to hold a contact with a nonzero uid; otherwise, or when the
 * map is empty, it reports a result at once and sends nothing.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ContactsViewModel extends ExtendedBase {
    public final TmsApiClient api;
    public final ObservableValue<ContactInfo> contactState;
    /**
     * Starts out holding an empty ActionResult, so observers see a value before any action
     * completes.
     */
    public final ObservableValue events = new ObservableValue(new ActionResult());
    public final Logger3 log = new Logger3("ContactsViewModel", (byte) 15);
    /**
     * Read by reportResult, so it must be set before a request whose callback ends in a report.
     */
    public ContactAction mode;

    public ContactsViewModel(Application application) {
        super();
        String str = CrashLoggingApplication.appName;
        CrashLoggingApplication app = CoreHelper.getApp();
        this.api = CoreHelper.getCoreContext().getAccountApi();
        new ObservableValue(EmptyList.INSTANCE);
        this.contactState = new ObservableValue();
        this.mode = ContactAction.None;
    }

    /**
     * Bits of i choose defaults: bit 2 forces code to 0 and bit 4 forces id to 0. The call with i
     * = 2, code 0 and id 2131886708 keeps that id and publishes code 0.
     */
    public static void reportResult$default(ContactsViewModel contactsViewModel, String message, int code, int id, int i) {
        if ((i & 2) != 0) {
            code = 0;
        }
        if ((i & 4) != 0) {
            id = 0;
        }
        ContactsViewModel contactsViewModel2 = contactsViewModel;
        String str = "action result: " + contactsViewModel.mode + " " + code + " " + message;
        // Codes of 300 and above go to the error log; lower codes, including 0, go to the info
        // log.
        if (code >= 300) {
            Logger3.error(contactsViewModel2.log, str);
        } else {
            Logger3.info(contactsViewModel2.log, str);
        }
        contactsViewModel.events.publish(new ActionResult(contactsViewModel.mode, code, message, id));
    }

    public final void addContact(LinkedHashMap<String, String> data) {
        Logger3.info(this.log, "addContact(" + ListUtils.joinToString(data.entrySet(), null, null, null, null, 63) + ") ...");
        // Set before the request so a callback that reports sees Add.
        this.mode = ContactAction.Add;
        ResultDispatcher callback = new ResultDispatcher(this, (byte) 1);
        TmsApiClient client = this.api;
        ArrayList<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // A key "name" with value "a b" becomes "name=a%20b".
            list.add(entry.getKey() + "=" + Uri.encode(entry.getValue()));
        }
        // Example body for two entries: "name=a%20b&phone=1".
        client.request("addContact", 1, "/abook/entry", ListUtils.joinToString(list, "&", null, null, null, 62), callback);
    }

    public final void emitEmptyEvent() {
        ActionResult event = new ActionResult();
        this.events.emit(event);
    }

    public final void updateContact(LinkedHashMap<String, String> data) {
        this.mode = ContactAction.Update;
        String str = "updateContact(" + ListUtils.joinToString(data.entrySet(), null, null, null, null, 63) + ") ...";
        
        Logger3.info(log, str);
        ContactInfo contact = (ContactInfo) this.contactState.getValue();
        // Both a missing contact and uid 0 fall through to the "zero uid" report.
        if (contact != null && contact.getUidValue() != 0) {
            if (data.isEmpty()) {
                // An empty map is reported with code 0 and no request is sent.
                reportResult$default(this, "no data", 0, 2131886708, 2);
                return;
            } else {
                int uid = contact.getUidValue();
                ContactUpdateCallback callback = new ContactUpdateCallback(this, contact, (byte) 0);
                TmsApiClient client = this.api;
                ArrayList<String> list = new ArrayList<>();
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    list.add(entry.getKey() + "=" + Uri.encode(entry.getValue()));
                }
                // The uid becomes the last path segment, so uid 42 gives "/abook/entry/42".
                client.request("updateContact", 2, "/abook/entry/" + uid, ListUtils.joinToString(list, "&", null, null, null, 62), callback);
                return;
            }
        }
        reportResult$default(this, "zero uid", 0, 2131886432, 2);
    }
}
