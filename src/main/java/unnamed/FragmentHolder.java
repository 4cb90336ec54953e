/*
 * Filled once by the constructor. Its parameter order puts statusBinding third, between
 * swipeRefresh and retryView, unlike the field declarations.
 */
package unnamed;

import android.view.View;

/** View binding of the check-up screen (fragment_checkup). */
public final class FragmentHolder {
    public final View recyclerView, swipeRefresh, retryView, root;
    public final RegisterBinding statusBinding;

    public FragmentHolder(View recyclerView, View swipeRefresh, RegisterBinding statusBinding, View retryView, View root) {
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.statusBinding = statusBinding;
        this.retryView = retryView;
        this.root = root;
    }
}
