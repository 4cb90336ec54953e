/*
 * Adds findChild, another name for findChildViewById with the same result.
 */
package unnamed;

import android.view.View;

/** Finds the child view with an id under a view binding's root (see ViewBindings). */
public final class Views extends ViewBindings {
    public static View findChild(View root, int id) { return findChildViewById(root, id); }
}
