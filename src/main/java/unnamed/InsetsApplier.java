/*
 * Forwards window insets to an InsetsListener after wrapping them in an InsetsHolder, and returns
 * the listener's result as platform insets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final InsetsListener listener;
    public InsetsHolder lastInsets;
    public final View view;

    public InsetsApplier(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        InsetsHolder windowInsetsCompat = InsetsHolder.wrap(insets, view);
        int i = Build.VERSION.SDK_INT;
        InsetsListener listener = this.listener;
        // Below API 30 insets go through the legacy dispatch first; insets equal to the last ones
        // reach the listener without being stored or triggering another apply pass.
        if (i < 30) {
            LegacyInsetsListener.dispatch(insets, this.view);
            if (windowInsetsCompat.equals(this.lastInsets)) {
                return listener.onApplyInsets(view, windowInsetsCompat).toPlatform();
            }
        }
        this.lastInsets = windowInsetsCompat;
        InsetsHolder onApplyWindowInsets = listener.onApplyInsets(view, windowInsetsCompat);
        if (i >= 30) {
            return onApplyWindowInsets.toPlatform();
        }
        WeakHashMap weakHashMap = ViewCompatCache.viewMap;
        // Below API 30 a fresh apply pass is requested after new insets are handled.
        view.requestApplyInsets();
        return onApplyWindowInsets.toPlatform();
    }
}
