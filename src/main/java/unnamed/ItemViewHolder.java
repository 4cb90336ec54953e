/*
 * Keeps direct references to one list row's views, each looked up once by id when the holder is
 * created. Each lookup is cast to its widget type, so a layout whose ids point at other widget
 * types fails here with a ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.ixsarix.rodnayasvyaz3.R;

public final class ItemViewHolder extends BaseViewHolder {
    public final LinearLayout actionRow;
    public final ImageView avatar;
    public final TextView detail;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView subtitle;
    public final TextView title;
    public final Button tertiaryButton;

    /**
     * findViewById returns null for an id absent from the row, and the matching field then holds
     * null rather than failing at once.
     */
    public ItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.avatar);
        this.avatar = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.subtitle);
        this.subtitle = (TextView) findViewById3;
        ImageView caret = (ImageView) view.findViewById(R.id.caret);
        View findViewById4 = view.findViewById(R.id.detail);
        this.detail = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.action_row);
        this.actionRow = (LinearLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.primary_button);
        this.primaryButton = (Button) findViewById6;
        View findViewById7 = view.findViewById(R.id.secondary_button);
        this.secondaryButton = (Button) findViewById7;
        View findViewById8 = view.findViewById(R.id.tertiary_button);
        this.tertiaryButton = (Button) findViewById8;
    }
}
