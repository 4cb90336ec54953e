/*
 * Holds references to the one-contact screen's views, all final and set once by the constructor,
 * so the fragment reaches each view without further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The one-contact screen's views (fragment_one_contact). */
public final class ContactBinding {
    public final View root;
    public final LinearLayout actionsContainer;
    public final Button echoButton;
    public final RecyclerView callLogList;
    public final LinearLayout callLogsContainer;
    public final TextView statusText;
    public final Button editButton;
    public final TextView nameText;
    public final RecyclerView detailsList;
    public final LinearLayout detailsContainer;
    public final TextView sectionTitle;
    public final ImageView photo;
    public final View divider;
    public final ImageView typeIcon;

    /**
     * Parameters arrive in field order, so swapping two arguments of the same type, such as the
     * two RecyclerViews or two TextViews, would compile yet bind the wrong view.
     */
    public ContactBinding(View root, LinearLayout actionsContainer, Button echoButton, RecyclerView callLogList, LinearLayout callLogsContainer,
            TextView statusText, Button editButton, TextView nameText, RecyclerView detailsList, LinearLayout detailsContainer,
            TextView sectionTitle, ImageView photo, View divider, ImageView typeIcon) {
        this.root = root;
        this.actionsContainer = actionsContainer;
        this.echoButton = echoButton;
        this.callLogList = callLogList;
        this.callLogsContainer = callLogsContainer;
        this.statusText = statusText;
        this.editButton = editButton;
        this.nameText = nameText;
        this.detailsList = detailsList;
        this.detailsContainer = detailsContainer;
        this.sectionTitle = sectionTitle;
        this.photo = photo;
        this.divider = divider;
        this.typeIcon = typeIcon;
    }

    /**
     * Returns the same root view given to the constructor.
     */
    public View getRoot() { return root; }
}
