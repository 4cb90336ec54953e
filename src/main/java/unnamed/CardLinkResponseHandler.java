/*
 * Handles the server reply to linking (mode 0) or unlinking (any other mode) a card on a contact.
 * A 204 status is the only success: linking adds cardId to contact.cards unless it is already
 * there, unlinking removes it, and both then save the core context's integrated contacts under
 * "integrated". Every reply, success or not, is passed to the view model through
 * reportResult$default.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CardLinkResponseHandler implements Callback2 {
    public final byte mode;
    public final ContactsViewModel client;
    public final ContactInfo contact;
    public final String cardId;

    public CardLinkResponseHandler(ContactsViewModel client, ContactInfo contact, String cardId, byte mode) {
        this.mode = mode;
        this.client = client;
        this.contact = contact;
        this.cardId = cardId;
    }

    @Override
    public final Object onResponse(Object statusCode, Object message, Object response) {

        switch (mode) {
            case 0: {
                // The contact's own list is changed in place, so the contact object holds the new
                // link.
                ArrayList list2 = contact.cards;
                int code2 = (Integer) statusCode;
                String msg2 = (String) message;
                JSONObject body2 = (JSONObject) response;
                // Throws NullPointerException for a null message before anything is logged.
                msg2.getClass();
                Logger3.write(client.log, "  -> " + code2 + " " + msg2);
                if (code2 == 204) {
                    // Keeps cards free of duplicates; a repeat link is only logged and nothing is
                    // saved.
                    if (!list2.contains(cardId)) {
                        list2.add(cardId);
                        Logger3.write(client.log, "  + linked");
                        String appName = CrashLoggingApplication.appName;
                        CoreHelper.getCoreContext().saveContacts("integrated", CoreHelper.getCoreContext().integratedContacts);
                    } else {
                        Logger3.write(client.log, "  x: card already linked");
                    }
                }
                ContactsViewModel.reportResult$default(client, msg2, code2, 0, 4);
                break;
            }
            default: {
                int code = (Integer) statusCode;
                String msg = (String) message;
                JSONObject obj = (JSONObject) response;
                msg.getClass();
                Logger3.write(client.log, "  -> " + code + " " + msg);
                if (code == 204) {
                    // Removes by value; if cardId is absent the list stays the same but contacts
                    // are still saved.
                    contact.cards.remove(cardId);
                    Logger3.write(client.log, "  - unlinked");
                    String appName = CrashLoggingApplication.appName;
                    CoreHelper.getCoreContext().saveContacts("integrated", CoreHelper.getCoreContext().integratedContacts);
                }
                ContactsViewModel.reportResult$default(client, msg, code, 0, 4);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
