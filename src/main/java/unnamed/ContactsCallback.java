/*
 * One object serves as both the refresh listener and the permission-result callback, and each path
 * ends in refreshContacts.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.ContactsFragment;

/** Contacts pull-to-refresh, and the contacts permission answer: both reload the contacts. */
public final class ContactsCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Object> {
    public final ContactsFragment fragment;

    public ContactsCallback(ContactsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() { fragment.refreshContacts(); }

    @Override
    public void onActivityResult(Object granted) {
        Logger.info(fragment.logger, "contacts permission: " + granted);
        // Boolean.TRUE.equals also rejects null, so a denial, or an answer that arrives without a
        // view, reloads nothing.
        if (Boolean.TRUE.equals(granted) && fragment.binding != null) fragment.refreshContacts();
    }
}
