package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseTask implements Runnable {
    public final byte action;
    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar toolbar, byte action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        // Action 0 collapses the expanded action view if there is one. Any other value calls
        // toolbar.m().
        switch (this.action) {
            case 0:
                Toolbar toolbar = this.toolbar;
                CollapsibleView collapsibleView;
                ExpandedActionHolder expandedActionHolder = toolbar.N;
                // Either a null holder or a null collapsible makes this a no-op, with no error.
                if (expandedActionHolder == null) {
                    collapsibleView = null;
                } else {
                    collapsibleView = expandedActionHolder.collapsible;
                }
                if (collapsibleView != null) {
                    collapsibleView.collapseActionView();
                    return;
                }
                return;
            default:
                this.toolbar.m();
                return;
        }
    }
}
