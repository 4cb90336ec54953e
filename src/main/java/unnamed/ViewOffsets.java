/*
 * Pairs a view with six mutable int offsets named for top, bottom, left, right, start and end.
 */
package unnamed;

import android.view.View;

public final class ViewOffsets
{
    public int bottomOffset;
    public int endOffset;
    public int leftOffset;
    public int rightOffset;
    public int startOffset;
    public int topOffset;
    public final View view;
    
    public ViewOffsets(final View view) {
        this.view = view;
    }
}
