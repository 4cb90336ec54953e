/*
 * Keeps a row's details TextView so a click handler can toggle its visibility.
 */
package unnamed;

import android.widget.TextView;

/** A list row whose details text is shown or hidden on click. */
public final class DetailsItemHolder {
    public final TextView detailsText;

    public DetailsItemHolder(TextView detailsText) { this.detailsText = detailsText; }
}
