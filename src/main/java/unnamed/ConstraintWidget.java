/*
 * Holds one widget's position, its anchors, match-constraint limits, ratio and bias, and its
 * horizontal and vertical runs.
 */
package unnamed;

/** A widget in a constraint layout with its four anchors, sizing rules and layout runs. */
public class ConstraintWidget {
    public String debugName;
    public int x;
    public int y;
    public ConstraintWidget parent;
    public WidgetRun horizontalRun;
    public WidgetRun verticalRun;
    /**
     * Anchor indices 0 to 3 are left, top, right and bottom.
     */
    public final WidgetAnchor left = new WidgetAnchor(this, 0);
    public final WidgetAnchor top = new WidgetAnchor(this, 1);
    public final WidgetAnchor right = new WidgetAnchor(this, 2);
    public final WidgetAnchor bottom = new WidgetAnchor(this, 3);
    public int matchConstraintDefaultWidth;
    public int matchConstraintDefaultHeight;
    public int matchConstraintMinWidth;
    public int matchConstraintMaxWidth;
    public int matchConstraintMinHeight;
    public int matchConstraintMaxHeight;
    public float matchConstraintPercentWidth = 1f;
    public float dimensionRatio;
    public int dimensionRatioSide = -1;
    /**
     * A bias of 0.5 centres the widget between its anchors.
     */
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;

    /** In a chain, a neighbour's anchor points back at this widget's anchor. */
    public final boolean isInHorizontalChain() {
        // Example: A.right targets B.left and B.left targets A.right, so A is chained; an anchor
        // to a parent edge with no target pointing back does not count.
        return (left.target != null && left.target.target == left) || (right.target != null && right.target.target == right);
    }
}
