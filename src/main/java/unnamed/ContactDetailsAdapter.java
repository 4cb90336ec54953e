/*
 * Lists a contact's detail rows in the account_list_item layout. Each bind gives a ContactListItem
 * an icon, one or two text lines and a click that hands the row to listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.R;

/** A contact's details: its linked cards or its phones (account_list_item rows); a tap goes to the listener. */
public final class ContactDetailsAdapter extends CallListAdapter {
    public final Context context;
    public final ContactType type;
    public final List items;
    public final Step listener;

    public ContactDetailsAdapter(Context context, ContactType type, List items, Step listener) {
        this.context = context;
        this.type = type;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.account_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        AccountViewHolder holder = (AccountViewHolder) viewHolder;
        ContactListItem item = (ContactListItem) items.get(position);
        // Phones get the call icon and cards the card icon; any other type falls back to the
        // generic card icon.
        holder.avatarView.setImageResource(item.type == CardType.Phone ? R.drawable.ic_call_dialog
                : item.type == CardType.Card ? R.drawable.ic_card_mastercard : R.drawable.ic_card_other);
        // With a title, the title is the main line and detail the second line. Without one, detail
        // becomes the main line and the second line is gone (8), so a card with no label shows
        // just its key.
        boolean twoLines = item.title.length() > 0;
        holder.nameView.setText(twoLines ? item.title : item.detail);
        holder.statusView.setText(item.detail);
        holder.statusView.setVisibility(twoLines && item.detail.length() > 0 ? 0 : 8);
        // The delete button of the shared row layout is always hidden here.
        holder.deleteButton.setVisibility(8);
        holder.itemView.setOnClickListener(v -> listener.invoke(item));
    }

    @Override
    public int getItemCount() { return items.size(); }
}
