/*
 * Builds one checkup_list_item row per CheckupItem in items. Each row shows an icon for the item's
 * level, the text, the info when present, and up to two buttons wired to the item's actions. The
 * detail text and the third button are always hidden. notifyDataChanged redraws every row after
 * the list changes.
 */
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
        // the check-up card's icons: ok, warning, error, other
        holder.avatar.setImageResource(item.status == StatusLevel.Ok ? 2131165469 : item.status == StatusLevel.Warning ? 2131165473
                : item.status == StatusLevel.Error ? 2131165464 : 2131165467);
        holder.title.setText(item.text);
        holder.subtitle.setText(item.info == null ? "" : item.info);
        // Info shows only when it is non-empty; 8 is GONE and 0 is VISIBLE.
        holder.subtitle.setVisibility(item.info == null || item.info.isEmpty() ? 8 : 0);
        holder.detail.setVisibility(8);
        // Without a primary action, both the whole action row and the primary button are hidden.
        holder.actionRow.setVisibility(item.action == null ? 8 : 0);
        holder.primaryButton.setVisibility(item.action == null ? 8 : 0);
        if (item.action != null) {
            holder.primaryButton.setText(item.action.label);
            // The primary listener gets the whole item with kind 2, while the secondary listener
            // gets only altAction with kind 3.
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
