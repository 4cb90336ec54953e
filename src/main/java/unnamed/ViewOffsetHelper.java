/*
 * Holds a view's bounds for an animation.
 */
package unnamed;

import android.view.View;

/** Bounds of a view being animated corner by corner; each corner write is counted. */
public final class ViewOffsetHelper {
    public final View view;
    public int leftOffset;
    public int topOffset;
    public int rightOffset;
    public int bottomOffset;
    public int startOffset;
    public int endOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
        // The bounds are copied once, here, so later layout changes to the view are not reflected;
        // the start and end offsets begin at 0.
        this.leftOffset = view.getLeft();
        this.topOffset = view.getTop();
        this.rightOffset = view.getRight();
        this.bottomOffset = view.getBottom();
    }
}
