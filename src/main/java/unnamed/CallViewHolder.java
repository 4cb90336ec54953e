/*
 * Holds the views of one call row so that binding code reads them from fields instead of searching
 * the layout each time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import ru.ixsarix.rodnayasvyaz3.R;

/** A card's call row (call_list_item): direction icon, not-uploaded mark, status, date, duration. */
public final class CallViewHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final ImageView unreadMark;
    public final TextView statusView;
    public final TextView dateView;
    public final TextView durationView;

    public CallViewHolder(View view) {
        super(view);
        // Each view is looked up once, when the holder is created for an inflated row. An id
        // missing from the layout leaves its field null.
        iconView = view.findViewById(R.id.call_row_icon);
        unreadMark = view.findViewById(R.id.call_row_unread);
        statusView = view.findViewById(R.id.call_row_status);
        dateView = view.findViewById(R.id.call_row_date);
        durationView = view.findViewById(R.id.call_row_duration);
    }
}
