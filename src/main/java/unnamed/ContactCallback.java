/*
 * Turns three kinds of values into actions on the one-contact screen, chosen by kind: dialling a
 * number, leaving the screen or showing a status message.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/** One-contact screen: 0 a tapped call row calls its number back; 1 shows a request result (a deleted contact leaves the screen); 2 shows how a call ended. */
public final class ContactCallback implements ItemCallback2 {
    public final OneContactFragment fragment;
    public final byte kind;

    public ContactCallback(OneContactFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            fragment.startCall(((CallInfo) value).remote);
            return null;
        }
        if (kind == 2) {
            // The message is taken once, so a contact page opened later doesn't show it again.
            if (((String) value).length() > 0) {
                fragment.showStatus((String) value);
                CoreHelper.getCoreContext().liveData.i("");
            }
            return null;
        }
        // Any kind other than 0 and 2 takes this branch and expects an ActionResult.
        ActionResult result = (ActionResult) value;
        if (result.mode == ContactAction.None) return null;
        fragment.getViewModel().emitEmptyEvent();
        // Only a 2xx delete leaves the screen, and other 2xx results show nothing. A failure shows
        // the result's string resource when id is set, else its code and message, so 404 with "Not
        // Found" shows "404 Not Found".
        if (result.mode == ContactAction.Delete && result.code >= 200 && result.code < 300) {
            fragment.getNavigator().navigateBack();
        } else if (result.code < 200 || result.code >= 300) {
            fragment.showStatus(result.id != 0 ? fragment.getString(result.id) : result.code + " " + result.message);
        }
        return null;
    }
}
