/*
 * Shows the contact list in contact_list_item0 rows. Each bind sets the display name, picks an
 * avatar and wires both click listeners with the row's ContactInfo.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.R;

/** The contact list (contact_list_item0 rows: photo or type icon, name); a tap opens the contact, a long tap edits it. */
public final class ContactsAdapter extends CallListAdapter {
    /**
     * items is read live on every bind and count, so a change to it shows once the adapter is
     * notified.
     */
    public final Context context;
    public final List items;
    public final Step clickListener;
    public final Step longClickListener;

    public ContactsAdapter(Context context, List items, Step clickListener, Step longClickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder0(LayoutInflater.from(context).inflate(R.layout.contact_list_item0, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ItemViewHolder0 holder = (ItemViewHolder0) viewHolder;
        ContactInfo contact = (ContactInfo) items.get(position);
        holder.nameText.setText(contact.displayName);
        // The photo is loaded on every bind. Without one, the icon for the contact's type is used
        // when it is positive, else the default avatar.
        Bitmap photo = AvatarLoader.loadAvatar(contact, context);
        int icon = EmojiCompatCallback.getIconRes(contact.type);
        if (photo != null) holder.avatar.setImageBitmap(photo);
        else holder.avatar.setImageResource(icon > 0 ? icon : R.drawable.ic_default_avatar);
        holder.itemView.setOnClickListener(v -> clickListener.invoke(contact));
        // Returning true consumes the long press, so the ordinary click listener doesn't also
        // fire.
        holder.itemView.setOnLongClickListener(v -> {
            longClickListener.invoke(contact);
            return true;
        });
    }

    @Override
    public int getItemCount() { return items.size(); }
}
