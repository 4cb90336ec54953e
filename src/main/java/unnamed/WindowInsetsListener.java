/*
 * Lets implementers work on InsetsHolder while the view system calls the androidx listener method,
 * which converts platform insets in and out around applyWindowInsets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Applies window insets to a view; serves as an androidx insets listener. */
public interface WindowInsetsListener extends OnApplyWindowInsetsListener {
    InsetsHolder applyWindowInsets(View v, InsetsHolder insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Passing v lets the compat wrapper take root insets from the view.
        return WindowInsetsCompat.toWindowInsetsCompat(applyWindowInsets(v, new InsetsHolder(insets.toWindowInsets())).toPlatform(), v);
    }
}
