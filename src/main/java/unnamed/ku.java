/*
 * Two public mutable fields pair the view holders that one change animation swaps.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The old (a) and new (b) holders of one change animation. */
public final class ku {
    public RecyclerView.ViewHolder a;
    public RecyclerView.ViewHolder b;
}
