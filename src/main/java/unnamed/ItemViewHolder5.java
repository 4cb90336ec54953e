/*
 * Caches a menu row's icon, title and detail views once at construction, so binding code reads the
 * fields instead of searching the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import ru.ixsarix.rodnayasvyaz3.R;

/** A menu row (menu_list_item5): icon, title and detail. */
public final class ItemViewHolder5 extends BaseViewHolder {
    public final ImageView icon;
    public final TextView titleText, detailText;

    public ItemViewHolder5(View view) {
        super(view);
        icon = view.findViewById(R.id.menu_icon);
        titleText = view.findViewById(R.id.menu_title);
        detailText = view.findViewById(R.id.menu_detail);
    }
}
