/*
 * Caches a contact-less call row's views once at construction. The generic field names map to
 * specific views: iconPrimary shows direction, iconSecondary the upload mark, titleText the
 * status.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import ru.ixsarix.rodnayasvyaz3.R;

/** A call row without the contact (call_list_item4): direction, upload mark, status, time, duration. */
public final class ItemViewHolder4 extends BaseViewHolder {
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView durationText;

    public ItemViewHolder4(View view) {
        super(view);
        // Field names differ from the ids, so match by id when changing the layout.
        iconPrimary = view.findViewById(R.id.history_direction);
        iconSecondary = view.findViewById(R.id.history_upload_mark);
        titleText = view.findViewById(R.id.history_status);
        timeText = view.findViewById(R.id.history_time);
        durationText = view.findViewById(R.id.history_duration);
    }
}
