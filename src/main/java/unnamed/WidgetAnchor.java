/*
 * Connection point of a widget side; target is null until the side is connected, and margin starts
 * at 0.
 */
package unnamed;

/** One side (0 left, 1 top, 2 right, 3 bottom) of a widget and the anchor it is connected to. */
public final class WidgetAnchor {
    public final ConstraintWidget owner;
    public final int type;
    public WidgetAnchor target;
    public int margin;

    public WidgetAnchor(ConstraintWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }
}
