/*
 * Base of per-axis layout runs: the start and end nodes hold resolved positions and dimension
 * holds the size, while subclasses fill in the abstract steps. The final helpers clamp sizes and
 * centre a run between its anchors' targets.
 */
package unnamed;

/** Resolves a widget's position and size along one axis. */
public abstract class WidgetRun implements LayoutPass {
    public final ConstraintWidget widget;
    public final DependencyNode start = new DependencyNode();
    public final DependencyNode end = new DependencyNode();
    public final DimensionHolder dimension = new DimensionHolder();
    public Object runGroup;
    public boolean solved;
    public int dimensionBehavior;
    public int runType;
    public int matchConstraintsType;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract void clear();

    public abstract void applyPosition();

    public abstract void apply(LayoutPass node);

    public abstract boolean isResolved();

    /** Keeps a size within the widget's min and max for orientation 0 (width) or 1 (height). */
    public final int getLimitedDimension(int dimension, int orientation) {
        int min = orientation == 0 ? widget.matchConstraintMinWidth : widget.matchConstraintMinHeight;
        int max = orientation == 0 ? widget.matchConstraintMaxWidth : widget.matchConstraintMaxHeight;
        int value = Math.max(min, dimension);
        // A max of 0 or less means no limit, and max wins over min: a min of 50 turns 30 into 50,
        // and a max of 100 turns 150 into 100.
        return max > 0 ? Math.min(max, value) : value;
    }

    private static DependencyNode targetNode(WidgetAnchor anchor) {
        if (anchor.target == null) {
            return null;
        }
        ConstraintWidget w = anchor.target.owner;
        // Type 3 and any unknown type both map to the vertical end.
        switch (anchor.target.type) {
            case 0: return w.horizontalRun.start;
            case 1: return w.verticalRun.start;
            case 2: return w.horizontalRun.end;
            default: return w.verticalRun.end;
        }
    }

    /** Places start and end between the two anchors' targets, split by the widget's bias. */
    public final void updateRunCenter(WidgetAnchor startAnchor, WidgetAnchor endAnchor, int orientation) {
        DependencyNode startTarget = targetNode(startAnchor);
        DependencyNode endTarget = targetNode(endAnchor);
        // Leaves both nodes untouched until the targets and the size are resolved, so a later call
        // can complete it.
        if (startTarget == null || endTarget == null || !startTarget.resolved || !endTarget.resolved || !dimension.resolved) {
            return;
        }
        int startPos = startTarget.value + startAnchor.margin;
        int endPos = endTarget.value - endAnchor.margin;
        float bias = orientation == 0 ? widget.horizontalBiasPercent : widget.verticalBiasPercent;
        // Both anchors on one node centre the run on that node, ignoring margins and bias.
        if (startTarget == endTarget) {
            startPos = startTarget.value;
            endPos = endTarget.value;
            bias = 0.5f;
        }
        // Adding 0.5 rounds the offset: targets 0 and 200, margins 8, size 100 and bias 0.5 give 8
        // + 42 = 50, so start 50 and end 150.
        start.resolve((int) (0.5f + startPos + (endPos - startPos - dimension.value) * bias));
        end.resolve(start.value + dimension.value);
    }
}
