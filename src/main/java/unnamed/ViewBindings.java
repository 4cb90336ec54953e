/*
 * Thin wrappers over the view binding library's lookup, which returns null when nothing under root
 * matches.
 */
package unnamed;

import android.view.View;

/** Finds the child view with an id under a view binding's root. */
public class ViewBindings {
    public static View findChildViewById(View root, int id) { return androidx.viewbinding.ViewBindings.findChildViewById(root, id); }

    /**
     * Another name for findChildViewById, with the same result.
     */
    public static View findChildView(View root, int id) { return findChildViewById(root, id); }
}
