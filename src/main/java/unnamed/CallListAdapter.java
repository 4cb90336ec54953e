/*
 * An abstract RecyclerView adapter base. refresh rebinds every row through notifyDataSetChanged,
 * with no per-item change animations.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list adapters; refresh() redraws every row. */
public abstract class CallListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public void refresh() { notifyDataSetChanged(); }
}
