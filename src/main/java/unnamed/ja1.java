/*
 * Wraps an ActionBar with short setters and hosts a static SavedStateHandle helper.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;

/** The support action bar; l is a saved-state helper of fragments. */
public final class ja1 {
    public final ActionBar bar;

    public ja1(ActionBar bar) { this.bar = bar; }

    /** Shows the Up arrow. */
    public void I(boolean enabled) { bar.setDisplayHomeAsUpEnabled(enabled); }

    /**
     * J and T always pass true; nothing here turns them off.
     */
    public void J() { bar.setDisplayShowHomeEnabled(true); }

    public void T() { bar.setHomeButtonEnabled(true); }

    public void Q(CharSequence title) { bar.setTitle(title); }

    /** Lets the owner's view models get a SavedStateHandle (done when a fragment attaches). */
    public static void l(Object owner) {
        // The cast needs both owner interfaces or it throws ClassCastException; androidx also
        // requires the owner's lifecycle to be INITIALIZED or CREATED.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(
                (androidx.savedstate.SavedStateRegistryOwner & androidx.lifecycle.ViewModelStoreOwner) owner);
    }
}
