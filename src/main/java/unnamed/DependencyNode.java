/*
 * A node resolves once. The first resolve stores the value and passes the node to each WidgetRun
 * among its dependencies; clearNode resets the node for a new pass.
 */
package unnamed;

import java.util.ArrayList;

/** A position or size in the layout graph; resolving it updates the runs that depend on it. */
public class DependencyNode implements LayoutPass {
    public int value;
    public int margin;
    public boolean resolved;
    public boolean readyToSolve;
    public final ArrayList targets = new ArrayList();
    public final ArrayList dependencies = new ArrayList();

    public void resolve(int value) {
        // Later calls are ignored: resolve(10) followed by resolve(20) leaves value at 10.
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Object dependency : dependencies) {
            if (dependency instanceof WidgetRun) {
                ((WidgetRun) dependency).apply(this);
            }
        }
    }

    /**
     * Both link lists are emptied, so they must be rebuilt before the next pass; margin is kept.
     */
    public final void clearNode() {
        targets.clear();
        dependencies.clear();
        resolved = false;
        readyToSolve = false;
        value = 0;
    }
}
