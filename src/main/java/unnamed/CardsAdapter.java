/*
 * Shows the user's cards in a RecyclerView, one account_list_item row per entry of cards. Each row
 * shows the label or number, the balance when the server reports it, and a top-up icon in place of
 * the delete icon. Tapping the row hands the card to clickListener. Picking an amount from the
 * icon's popup hands that amount and the card key to topUpListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.R;

/** The card list (account_list_item rows): a tap opens the card; the top-up icon offers the quick amounts. */
public final class CardsAdapter extends CallListAdapter {
    public final Context context;
    public final int[] amounts;
    public final boolean hasBalance;
    public final List cards;
    public final mb0 clickListener;
    public final ErrorListener topUpListener;

    public CardsAdapter(Context context, int[] amounts, boolean hasBalance, List cards, mb0 clickListener, ErrorListener topUpListener) {
        this.context = context;
        this.amounts = amounts;
        this.hasBalance = hasBalance;
        this.cards = cards;
        this.clickListener = clickListener;
        this.topUpListener = topUpListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.account_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        AccountViewHolder holder = (AccountViewHolder) viewHolder;
        Card card = (Card) cards.get(position);
        holder.avatarView.setImageResource(R.drawable.ic_card_mastercard);
        // An empty label falls back to the card key.
        holder.nameView.setText(card.label.length() > 0 ? card.label : card.key);
        // The balance shows when the server gives it (permit 1, status 0).
        String balance = hasBalance && card.points == 1 && card.stock == 0 ? " \u20bd" + card.price : "";
        // For example, key "1234" with price 50 and the balance allowed gives status text "1234
        // ₽50". Without the balance, the status shows just "1234".
        holder.statusView.setText(card.key + balance);
        // The status is hidden (8, GONE) when the label is empty and there is no balance, because
        // the name line already shows the key.
        holder.statusView.setVisibility(card.label.length() > 0 || balance.length() > 0 ? 0 : 8);
        holder.itemView.setOnClickListener(v -> clickListener.e(card));
        // The row's delete button is reused as the top-up button.
        holder.deleteButton.setImageResource(R.drawable.ic_top_up);
        holder.deleteButton.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(context, v);
            // Each item's id is its index in amounts, so the click handler maps it back. With
            // amounts {100, 500}, the second item gives 500.
            for (int i = 0; i < amounts.length; i++) menu.getMenu().add(0, i, i, amounts[i] + " \u20bd");
            menu.setOnMenuItemClickListener(item -> {
                // The card is captured at bind time, so the top-up goes to the card this row last
                // showed.
                topUpListener.handleResult(amounts[item.getItemId()], card.key);
                return true;
            });
            menu.show();
        });
    }

    @Override
    public int getItemCount() { return cards.size(); }
}
