package unnamed;

import android.view.View;

/** Finds the child view with an id under a view binding's root (see ViewBindings). */
public final class eg0 extends ViewBindings {
    public static View m(View root, int id) { return findChildViewById(root, id); }
}
