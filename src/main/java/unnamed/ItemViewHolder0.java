/*
 * Holds a contact row's avatar and name views, looked up once at construction so binding never
 * searches the tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import ru.ixsarix.rodnayasvyaz3.R;

/** A contact row (contact_list_item0): avatar and name. */
public final class ItemViewHolder0 extends BaseViewHolder {
    public final ImageView avatar;
    public final TextView nameText;

    public ItemViewHolder0(View view) {
        super(view);
        avatar = view.findViewById(R.id.contact_avatar);
        nameText = view.findViewById(R.id.contact_name);
    }
}
