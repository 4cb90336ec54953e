/*
 * One-shot listener: the first attach or detach event of the view it is registered on unregisters
 * it and inserts view at index 0 of group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Adds a view to a group, first in order, once the watched child's attach state changes. */
public final class DeferredAddListener implements View.OnAttachStateChangeListener {
    public final ViewGroup group;
    public final View view;

    public DeferredAddListener(ViewGroup group, View view) {
        this.group = group;
        this.view = view;
    }

    private void add(View child) {
        // Removed before the add, so a later state change cannot add the view again.
        child.removeOnAttachStateChangeListener(this);
        group.addView(view, 0);
    }

    @Override
    public void onViewAttachedToWindow(View child) {
        add(child);
    }

    @Override
    public void onViewDetachedFromWindow(View child) {
        add(child);
    }
}
