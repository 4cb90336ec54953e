package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.R;

/** The check-up rows (checkup_list_item): title, details and the item's action buttons. */
public final class CheckupAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final List items;

    public CheckupAdapter(List items) { this.items = items; }

    public void notifyDataChanged() { notifyDataSetChanged(); }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.checkup_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CheckupItem item = (CheckupItem) items.get(position);
        int color = item.status == StatusLevel.Ok ? 2131034234 : item.status == StatusLevel.Warning ? 2131035125
                : item.status == StatusLevel.Error ? 2131035099 : 2131034233;
        holder.avatar.setColorFilter(holder.itemView.getContext().getColor(color));
        holder.title.setText(item.text);
        holder.subtitle.setText(String.valueOf(item.status));
        holder.detail.setText(item.info == null ? "" : item.info);
        holder.detail.setVisibility(item.info == null || item.info.isEmpty() ? 8 : 0);
        holder.actionRow.setVisibility(item.action == null ? 8 : 0);
        holder.primaryButton.setVisibility(item.action == null ? 8 : 0);
        if (item.action != null) {
            holder.primaryButton.setText(item.action.label);
            holder.primaryButton.setOnClickListener(new ClickListener(item, (byte) 2));
        }
        holder.secondaryButton.setVisibility(item.altAction == null ? 8 : 0);
        if (item.altAction != null) {
            holder.secondaryButton.setText(item.altAction.label);
            holder.secondaryButton.setOnClickListener(new ClickListener(item.altAction, (byte) 3));
        }
        holder.tertiaryButton.setVisibility(8);
    }
}
