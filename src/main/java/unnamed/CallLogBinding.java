/*
 * Holds the three views of a refreshable list screen. root and swipeRefresh are separate fields of
 * the same type, set independently by the caller, so they may be one view or two.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of a refreshable list screen (call log, notices): root, list, swipe layout. */
public final class CallLogBinding {
    public final SwipeRefreshLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public CallLogBinding(SwipeRefreshLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
