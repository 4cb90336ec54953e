/*
 * Shows ActionItem rows in a RecyclerView: DiffUtil compares old and new lists by item id and then
 * by equals, each row is inflated from menu_list_item5, and binding fills icon and title, hides
 * the detail view and attaches a click listener for that item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import ru.ixsarix.rodnayasvyaz3.R;

/** The home suggestions (ActionItem tiles, menu_list_item5 rows); a tap runs the item's handler. */
public final class HomeListAdapter extends ListAdapter<ActionItem, RecyclerView.ViewHolder> {
    public HomeListAdapter() {
        super(new DiffUtil.ItemCallback<ActionItem>() {
            // Items count as the same row when their ids match; a null id on the first item makes
            // equals throw.
            @Override
            public boolean areItemsTheSame(ActionItem a, ActionItem b) { return a.id.equals(b.id); }

            @Override
            public boolean areContentsTheSame(ActionItem a, ActionItem b) { return a.equals(b); }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_list_item5, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionItem item = getItem(position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.menu_icon)).setImageResource(item.icon);
        ((TextView) view.findViewById(R.id.menu_title)).setText(item.title);
        view.findViewById(R.id.menu_detail).setVisibility(8);
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // handler.
        view.setOnClickListener(new ClickListener(item, (byte) 7));
    }
}
