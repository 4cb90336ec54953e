/*
 * Holds the cards screen's views, taken once so that code reaches the list, refresh layout,
 * message text and progress indicator by field.
 */
package unnamed;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The cards screen's views (fragment_cards); the swipe layout is also read as refreshLayout. */
public final class CardsBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh, refreshLayout;
    public final TextView textView;
    public final CircularProgressIndicator progressIndicator;

    public CardsBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textView, CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.recyclerView = recyclerView;
        // Both names point at the same SwipeRefreshLayout, so setting refreshing through either
        // one changes the same view.
        this.swipeRefresh = this.refreshLayout = swipeRefresh;
        this.textView = textView;
        this.progressIndicator = progressIndicator;
    }
}
