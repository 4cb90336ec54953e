/*
 * Resolves the horizontal start, end and width nodes of one ConstraintWidget from the nodes they
 * target. apply first tries to fix the width under behavior 3, either as a percentage of the
 * parent's width or from the dimension ratio, which can also resolve the vertical run's height.
 * Once the width is known, apply stretches the widget between its targets or places it by its
 * horizontal bias. computeDimensions3 writes into the shared static dimensions array, which apply
 * reads right after each call.
 */
package unnamed;

public final class HorizontalRun extends WidgetRun {
    /**
     * Scratch output of computeDimensions3, with index 0 the width and index 1 the height; it is
     * shared by all instances, so each result is read straight after the call that fills it.
     */
    public static final int[] dimensions = new int[2];

    // Fits the given ratio into the available horizontal and vertical space.
    public static void computeDimensions3(int[] sizes, int left, int right, int top, int bottom, float ratio, int match_constraint_ratio_result) {
        // Mode -1 keeps the full height and tries width = height × ratio, else keeps the full
        // width and tries height = width / ratio; if neither fits, sizes is left unchanged. For
        // example, a 200×100 box with ratio 1.5 gives 150 ≤ 200, so sizes becomes {150, 100}.
        // Modes 0 and 1 apply no fit check, and other modes write nothing.
        int width = right - left, height = bottom - top;

        if (match_constraint_ratio_result == -1) {
            int roundedWidth = (int) (height * ratio + 0.5f), roundedHeight = (int) (width / ratio + 0.5f);

            if (roundedWidth <= width) {
                sizes[0] = roundedWidth;
                sizes[1] = height;
                return;
            }

            if (roundedHeight <= height) {
                sizes[0] = width;
                sizes[1] = roundedHeight;
            }
        } else if (match_constraint_ratio_result == 0) {
            sizes[0] = (int) (height * ratio + 0.5f);
            sizes[1] = height;
        } else if (match_constraint_ratio_result == 1) {
            sizes[0] = width;
            sizes[1] = (int) (width * ratio + 0.5f);
        }
    }

    /**
     * Unlike clear, keeps runGroup and the dimension node's contents, only marking the dimension
     * unresolved, while both end nodes are cleared and marked unresolved.
     */
    public final void reset() {
        solved = false;
        DependencyNode left = start;
        left.clearNode();
        left.resolved = false;
        DependencyNode right = end;
        right.clearNode();
        right.resolved = false;
        dimension.resolved = false;
    }

    @Override
    public final boolean isResolved() {
        // Behavior 3 counts as resolved only with a matchConstraintDefaultWidth of 0; every other
        // behavior reports true.
        if (dimensionBehavior == 3 && widget.matchConstraintDefaultWidth != 0) return false;
        return true;
    }

    @Override
    public final void clear() {
        runGroup = null;
        start.clearNode();
        end.clearNode();
        dimension.clearNode();
        solved = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + widget.debugName;
    }

    @Override
    public final void applyPosition() {
        DependencyNode left = start;
        if (left.resolved) {
            widget.x = left.value;
        }
    }

    @Override
    public final void apply(LayoutPass logInfo) {
        ConstraintWidget constraint = widget;
        DependencyNode left = start, right = end;
        DimensionHolder dimension = this.dimension;
        // Run type ordinal 3 is handled entirely by updateRunCenter on the left and right anchors,
        // skipping the sizing below.
        if (Strings.ordinal(runType) == 3) {
            updateRunCenter(constraint.left, constraint.right, 0);
            return;
        }
        if (!dimension.resolved && dimensionBehavior == 3) {
            int widthBehavior = constraint.matchConstraintDefaultWidth;

            if (widthBehavior == 2) {
                // Percent width needs a parent whose width is already resolved, otherwise it stays
                // open for a later pass. For example, a parent of 400 and a percent of 0.25 give
                // (int)(100 + 0.5) = 100.
                ConstraintWidget parent = constraint.parent;
                if (parent != null) {
                    DependencyNode parentWidth = parent.horizontalRun.dimension;
                    if (parentWidth.resolved) {
                        float percentWidth = constraint.matchConstraintPercentWidth;
                        dimension.resolve((int) (parentWidth.value * percentWidth + 0.5f));
                    }
                }
            } else if (widthBehavior == 3) {
                int sizeBehavior = constraint.matchConstraintDefaultHeight;

                // Height defaults 0 and 3 solve from the anchors; any other value takes the width
                // from the vertical run's dimension in the else branch.
                if (sizeBehavior == 0 || sizeBehavior == 3) {
                    WidgetRun verticalRun = constraint.verticalRun;
                    DependencyNode verticalStart = verticalRun.start, verticalEnd = verticalRun.end;
                    boolean leftConnected = constraint.left.target != null;
                    boolean topConnected = constraint.top.target != null;
                    boolean rightConnected = constraint.right.target != null;
                    boolean bottomConnected = constraint.bottom.target != null;
                    int dimensionRatioSide = constraint.dimensionRatioSide;

                    // With all four anchors the box is the space between them minus margins. The
                    // three cases differ by which pair is already resolved, and each resolves this
                    // width and the vertical run's height.
                    if (leftConnected && topConnected && rightConnected && bottomConnected) {
                        float ratio = constraint.dimensionRatio;
                        int x1, y1, x2, y2;
                        // Vertical ends resolved: the horizontal edges come from the targets, and
                        // the method returns whether or not those are ready.
                        if (verticalStart.resolved && verticalEnd.resolved) {
                            if (left.readyToSolve && right.readyToSolve) {
                                x1 = ((DependencyNode) left.targets.get(0)).value + left.margin;
                                x2 = ((DependencyNode) right.targets.get(0)).value - right.margin;
                                y1 = verticalStart.value + verticalStart.margin;
                                y2 = verticalEnd.value - verticalEnd.margin;

                                computeDimensions3(dimensions, x1, x2, y1, y2, ratio, dimensionRatioSide);
                                dimension.resolve(dimensions[0]);
                                constraint.verticalRun.dimension.resolve(dimensions[1]);
                                return;
                            }
                            return;
                        }
                        // Horizontal ends resolved: no return follows, so when all four nodes are
                        // also readyToSolve the code below recomputes from the targets and
                        // resolves again.
                        if (left.resolved && right.resolved) {
                            if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                return;
                            }
                            x1 = left.value + left.margin;
                            x2 = right.value - right.margin;
                            y1 = ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin;
                            y2 = ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin;

                            computeDimensions3(dimensions, x1, x2, y1, y2, ratio, dimensionRatioSide);
                            dimension.resolve(dimensions[0]);
                            constraint.verticalRun.dimension.resolve(dimensions[1]);
                        }
                        if (!left.readyToSolve || !right.readyToSolve || !verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                            return;
                        }
                        x1 = ((DependencyNode) left.targets.get(0)).value + left.margin;
                        x2 = ((DependencyNode) right.targets.get(0)).value - right.margin;
                        y1 = ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin;
                        y2 = ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin;

                        computeDimensions3(dimensions, x1, x2, y1, y2, ratio, dimensionRatioSide);
                        dimension.resolve(dimensions[0]);
                        constraint.verticalRun.dimension.resolve(dimensions[1]);
                    } else if (leftConnected && rightConnected) {
                        // Width comes from the horizontal anchors, height follows the ratio.
                        if (!left.readyToSolve || !right.readyToSolve) return;
                        float ratio = constraint.dimensionRatio;
                        int x1 = ((DependencyNode) left.targets.get(0)).value + left.margin,
                                x2 = ((DependencyNode) right.targets.get(0)).value - right.margin;

                        // Sides -1 and 0 limit the width, derive height = width × ratio and limit
                        // it; if the limit changed the height, the width is rederived as height /
                        // ratio. For example, 200 wide with ratio 0.5 gives height 100, and a
                        // limit of 80 then gives width 160. Side 1 swaps the operations; any other
                        // side resolves nothing.
                        switch (dimensionRatioSide) {
                            case -1:
                            case 0: {
                                int sizeWidth = getLimitedDimension(x2 - x1, 0);
                                sizeWidth = getLimitedDimension(x2 - x1, 0);
                                int computedHeight = (int) (sizeWidth * ratio + 0.5f);
                                int sizeHeight = getLimitedDimension(computedHeight, 1);
                                dimension.resolve(computedHeight != sizeHeight ? (int) (sizeHeight / ratio + 0.5f) : sizeWidth);
                                constraint.verticalRun.dimension.resolve(sizeHeight);
                                break;
                            }
                            case 1: {
                                int sizeWidth = getLimitedDimension(x2 - x1, 0);
                                int computedHeight = (int) (sizeWidth / ratio + 0.5f);
                                int sizeHeight = getLimitedDimension(computedHeight, 1);
                                dimension.resolve(computedHeight != sizeHeight ? (int) (sizeHeight * ratio + 0.5f) : sizeWidth);
                                constraint.verticalRun.dimension.resolve(sizeHeight);
                                break;
                            }
                        }
                    } else if (topConnected && bottomConnected) {
                        // Height comes from the vertical anchors, width follows the ratio.
                        if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) return;
                        float ratio = constraint.dimensionRatio;
                        int y1 = ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin,
                                y2 = ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin;

                        // Side 0 derives width = height × ratio and, if the width limit changes
                        // it, height = width / ratio; sides -1 and 1 swap the operations, and
                        // other sides resolve nothing.
                        switch (dimensionRatioSide) {
                            case 0: {
                                int sizeHeight = getLimitedDimension(y2 - y1, 1);
                                int computedWidth = (int) (sizeHeight * ratio + 0.5f);
                                int sizeWidth = getLimitedDimension(computedWidth, 0);
                                int fixedHeight = computedWidth != sizeWidth ? (int) (sizeWidth / ratio + 0.5f) : sizeHeight;
                                dimension.resolve(sizeWidth);
                                constraint.verticalRun.dimension.resolve(fixedHeight);
                                break;
                            }
                            case -1:
                            case 1: {
                                int sizeHeight = getLimitedDimension(y2 - y1, 1);
                                int computedWidth = (int) (sizeHeight / ratio + 0.5f);
                                int sizeWidth = getLimitedDimension(computedWidth, 0);
                                int fixedHeight = computedWidth != sizeWidth ? (int) (sizeWidth * ratio + 0.5f) : sizeHeight;
                                dimension.resolve(sizeWidth);
                                constraint.verticalRun.dimension.resolve(fixedHeight);
                                break;
                            }
                        }
                    }
                } else {
                    // Width derived from the already known vertical dimension.
                    int size;
                    // Side 0 divides the vertical size by the ratio, sides -1 and 1 multiply, and
                    // any other side gives 0. For example, a height of 100 with ratio 2 gives 50
                    // under side 0 and 200 otherwise.
                    switch (constraint.dimensionRatioSide) {
                        case -1:
                            size = (int) (constraint.verticalRun.dimension.value * constraint.dimensionRatio + 0.5f);
                            break;
                        case 0:
                            size = (int) (constraint.verticalRun.dimension.value / constraint.dimensionRatio + 0.5f);
                            break;
                        case 1:
                            size = (int) (constraint.verticalRun.dimension.value * constraint.dimensionRatio + 0.5f);
                            break;
                        default:
                            size = 0;
                    }
                    dimension.resolve(size);
                }
            }
        }
        // Positioning needs both ends readyToSolve, and once start, end and width are all resolved
        // there is nothing left to do.
        if (!left.readyToSolve || !right.readyToSolve) return;

        if (left.resolved && right.resolved && dimension.resolved) return;
        // Fills the space between targets. For example, targets at 0 and 300 with margins 16 and 0
        // give start 16, end 300 and width 284.
        if (!dimension.resolved && dimensionBehavior == 3 && constraint.matchConstraintDefaultWidth == 0 && !constraint.isInHorizontalChain()) {
            DependencyNode leftTarget = (DependencyNode) left.targets.get(0), rightTarget = (DependencyNode) right.targets.get(0);
            int x1 = leftTarget.value + left.margin, x2 = rightTarget.value + right.margin;
            left.resolve(x1);
            right.resolve(x2);
            dimension.resolve(x2 - x1);
            return;
        }
        // The width is the smaller of the space and wrapValue, raised to matchConstraintMinWidth
        // and capped by a positive matchConstraintMaxWidth. For example, space 300, wrapValue 120,
        // min 150 and max 0 give 150, while max 140 gives 140. Positioning below then uses it.
        if (!dimension.resolved && dimensionBehavior == 3 && matchConstraintsType == 1 && left.targets.size() > 0 && right.targets.size() > 0) {
            DependencyNode leftTarget = (DependencyNode) left.targets.get(0), rightTarget = (DependencyNode) right.targets.get(0);
            int x1 = leftTarget.value + left.margin, x2 = rightTarget.value;
            x2 += right.margin;
            int boxDimension = Math.min(x2 - x1, dimension.wrapValue);
            int max = constraint.matchConstraintMaxWidth, matchMax = Math.max(constraint.matchConstraintMinWidth, boxDimension);
            int maxParentDimension = max > 0 ? Math.min(max, matchMax) : matchMax;
            dimension.resolve(maxParentDimension);
        }
        if (!dimension.resolved) return;
        DependencyNode leftTarget = (DependencyNode) left.targets.get(0), rightTarget = (DependencyNode) right.targets.get(0);
        int x1 = leftTarget.value + left.margin, x2 = rightTarget.value + right.margin;
        float bias = constraint.horizontalBiasPercent;

        // When both ends sit on the same node, the margins are ignored and the widget is centred
        // with bias 0.5.
        if (leftTarget == rightTarget) {
            x1 = leftTarget.value;
            x2 = rightTarget.value;
            bias = 0.5f;
        }

        // Start is x1 plus bias times the free space, rounded by adding 0.5 and truncating. For
        // example, x1 0, x2 300, width 100 and bias 0.3 give 60.5, so start is 60 and end is 160.
        left.resolve((int) (x1 + 0.5f + (x2 - x1 - dimension.value) * bias));
        right.resolve(left.value + dimension.value);
    }

    public HorizontalRun(ConstraintWidget widget) {
        super(widget);
    }
}
