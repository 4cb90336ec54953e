/*
 * RecyclerView adapter over PayLink items that reuses the account row layout. The name shows the
 * payment method, the status line shows the URL, and the delete button becomes a copy button. Each
 * row gets two ClickHandler listeners built from this adapter and its link.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.R;

/** The payment links of a top-up (account_list_item rows): a tap opens the link, the copy icon copies it. */
public final class PaymentLinkAdapter extends CallListAdapter {
    public final Context context;
    public final List links;
    public final mb0 linkHandler;
    public final mb0 cardHandler;

    public PaymentLinkAdapter(Context context, List links, mb0 linkHandler, mb0 cardHandler) {
        this.context = context;
        this.links = links;
        this.linkHandler = linkHandler;
        this.cardHandler = cardHandler;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, whatever the viewType.
        return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.account_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Items must be PayLink and holders AccountViewHolder, or the casts fail.
        AccountViewHolder holder = (AccountViewHolder) viewHolder;
        PayLink link = (PayLink) links.get(position);
        holder.avatarView.setImageResource(R.drawable.ic_top_up);
        holder.nameView.setText(link.name);
        holder.statusView.setText(link.url);
        holder.deleteButton.setImageResource(R.drawable.ic_copy);
        // Listeners are replaced on every bind, so a recycled row acts on the link it now shows.
        // Kind 0 is the row tap and kind 1 the copy button.
        holder.itemView.setOnClickListener(new ClickHandler(this, link, (byte) 0));
        holder.deleteButton.setOnClickListener(new ClickHandler(this, link, (byte) 1));
    }

    @Override
    public int getItemCount() { return links.size(); }
}
