/*
 * Installs or removes a view's insets listener, keeping the current one under a view tag.
 */
package unnamed;

import android.view.View;

public final class ViewInsetsHelper {
    /** Sets the view's insets listener; null restores the inset animation listener kept under its tag. */
    public static void setInsetsListener(View view, InsetsListener listener) {
        view.setTag(2131231481, listener);
        // With null, the listener stored under the second tag is restored, or none at all if that
        // tag is empty.
        view.setOnApplyWindowInsetsListener(listener != null ? new InsetsApplier(view, listener)
                : (View.OnApplyWindowInsetsListener) view.getTag(2131231491));
    }
}
