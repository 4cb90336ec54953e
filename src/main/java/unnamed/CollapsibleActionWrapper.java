/*
 * Hosts a view that must implement CollapsibleActionView inside a FrameLayout, so it can act as an
 * ActionViewContainer.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionWrapper extends FrameLayout implements ActionViewContainer {
    public final CollapsibleActionView actionView;

    public CollapsibleActionWrapper(View view) {
        super(view.getContext());

        actionView = (CollapsibleActionView) view;
        this.addView(view);
    }
}
