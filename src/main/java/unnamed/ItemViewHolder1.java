/*
 * Caches the five views of a notice row when the holder is made, so each bind reuses them;
 * iconPrimary is the read icon and iconSecondary the type icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import ru.ixsarix.rodnayasvyaz3.R;

/** A notice row (notice_item1): title, text, time, read icon and type icon. */
public final class ItemViewHolder1 extends BaseViewHolder {
    public final TextView titleText, bodyText, timeText;
    public final ImageView iconPrimary, iconSecondary;

    public ItemViewHolder1(View view) {
        super(view);
        titleText = view.findViewById(R.id.notice_title);
        bodyText = view.findViewById(R.id.notice_text);
        timeText = view.findViewById(R.id.notice_time);
        iconPrimary = view.findViewById(R.id.notice_read_icon);
        iconSecondary = view.findViewById(R.id.notice_type_icon);
    }
}
