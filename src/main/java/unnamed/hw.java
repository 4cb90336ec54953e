/*
 * A layout graph node that resolves to one value and pushes it to its dependents; c resets it for
 * reuse.
 */
package unnamed;

import java.util.ArrayList;

/** A node of the layout graph: k the nodes depending on it, l its targets, g its value, e its kind. */
public final class hw implements LayoutPass {
    public final ArrayList k = new ArrayList();
    public final ArrayList l = new ArrayList();
    public int g;
    public int e;
    public boolean b;
    public boolean resolved;

    public final void d(int value) {
        // Resolves at most once until c runs; later values are ignored. Only zs1 entries in k are
        // notified.
        if (resolved) {
            return;
        }
        resolved = true;
        g = value;
        for (Object node : k) {
            if (node instanceof zs1) {
                ((zs1) node).a(this);
            }
        }
    }

    public final void c() {
        k.clear();
        l.clear();
        resolved = false;
        b = false;
        g = 0;
    }
}
