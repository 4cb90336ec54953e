/*
 * Guards a one-time attach with a flag: a second performAttach throws. restored and restoredState
 * hold the outcome of reading a bundle back.
 */
package unnamed;

import android.os.Bundle;

/** Saved state of a component: attached once, then restored from a bundle. */
public final class StateRegistry {
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;

    public final void performAttach() {
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        attached = true;
    }
}
