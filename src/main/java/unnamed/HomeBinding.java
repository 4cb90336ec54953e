/*
 * Gathers the home screen's views in one place; seven views fill nine fields because two pairs of
 * fields share a view.
 */
package unnamed;

import android.view.View;

/** View binding of the home screen (fragment_home); the account status line is also the status text. */
public final class HomeBinding {
    public final View statusText, accountStatusView, noticeText, onlineStatusView, root, checkupLayout, recyclerView, actionList, systemStatusView;

    public HomeBinding(View accountStatus, View noticeText, View onlineStatus, View root, View checkupLayout, View recyclerView, View systemStatus) {
        // statusText and accountStatusView are the same object, so changing either changes both.
        this.statusText = this.accountStatusView = accountStatus;
        this.noticeText = noticeText;
        this.onlineStatusView = onlineStatus;
        this.root = root;
        this.checkupLayout = checkupLayout;
        // recyclerView and actionList likewise share one view.
        this.recyclerView = this.actionList = recyclerView;
        this.systemStatusView = systemStatus;
    }
}
