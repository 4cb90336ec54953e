/*
 * Holds the fifteen views of one inflated one-card layout in final fields, so a binding always
 * refers to a single inflation. The class does no view lookup or inflation of its own. Callers
 * read the fields directly: text inputs, lists, buttons, a progress indicator and the stats line.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/** The one-card screen's views (fragment_one_card). */
public final class OneCardBinding {
    public final FrameLayout root;
    public final ConstraintLayout stockLayout;
    public final RecyclerView callsList;
    public final TextInputEditText priceText;
    public final TextInputEditText labelText;
    public final ImageButton upButton;
    public final RecyclerView contactsList;
    public final LinearLayout contactsContainer;
    public final TextView openLinkText;
    public final ImageButton downButton;
    public final TextInputEditText keyText;
    public final CircularProgressIndicator progressIndicator;
    public final TextView statsText;
    public final ImageButton historyButton;
    public final ConstraintLayout statsLayout;

    /**
     * Parameters are positional, and several share a type. priceText, labelText and keyText are
     * all text inputs; upButton, downButton and historyButton are all buttons; stockLayout pairs
     * with statsLayout, and callsList with contactsList. Swapping two of a kind still compiles and
     * binds the wrong view.
     */
    public OneCardBinding(FrameLayout root, ConstraintLayout stockLayout, RecyclerView callsList, TextInputEditText priceText,
            TextInputEditText labelText, ImageButton upButton, RecyclerView contactsList, LinearLayout contactsContainer, TextView openLinkText,
            ImageButton downButton, TextInputEditText keyText, CircularProgressIndicator progressIndicator, TextView statsText,
            ImageButton historyButton, ConstraintLayout statsLayout) {
        this.root = root;
        this.stockLayout = stockLayout;
        this.callsList = callsList;
        this.priceText = priceText;
        this.labelText = labelText;
        this.upButton = upButton;
        this.contactsList = contactsList;
        this.contactsContainer = contactsContainer;
        this.openLinkText = openLinkText;
        this.downButton = downButton;
        this.keyText = keyText;
        this.progressIndicator = progressIndicator;
        this.statsText = statsText;
        this.historyButton = historyButton;
        this.statsLayout = statsLayout;
    }
}
