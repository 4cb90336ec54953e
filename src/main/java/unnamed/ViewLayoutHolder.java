/*
 * Immutable pair of a view and the FrameLayout params it was attached with, both stored exactly as
 * given.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** The attached view of a protection and its frame layout params. */
public final class ViewLayoutHolder {
    public final View view;
    public final FrameLayout.LayoutParams layoutParams;

    public ViewLayoutHolder(View view, FrameLayout.LayoutParams layoutParams) {
        this.view = view;
        this.layoutParams = layoutParams;
    }
}
