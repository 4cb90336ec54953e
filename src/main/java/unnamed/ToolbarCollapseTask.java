/*
 * Runnable that applies one deferred action to a toolbar: action 0 collapses its expanded action
 * view, and any other value rebuilds its menu.
 */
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
        // Only 0 is special. Every other byte, including negative ones, takes the default branch.
        switch (this.action) {
            case 0:
                this.toolbar.collapseActionView();
                return;
            default:
                this.toolbar.invalidateMenu();
                return;
        }
    }
}
