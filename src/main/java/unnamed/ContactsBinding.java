/*
 * Holds the contacts screen's views; contactsList is used as a RecyclerView.
 */
package unnamed;

import android.view.View;

/** The contacts screen's views (fragment_contacts). */
public final class ContactsBinding {
    public View root, contactsList, swipeRefresh, titleText, nameText, footerLayout, contentLayout;
}
