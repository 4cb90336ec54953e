/*
 * A single mutable slot for the window's current back callback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/** Holds the back callback currently registered with the window, or null. */
public final class BackHost {
    public OnBackInvokedCallback activeCallback;
}
