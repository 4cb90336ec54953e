/*
 * Opens a tapped link with an ACTION_VIEW intent started from the row's context; a failure, such
 * as no app that can handle the URL, is logged as a warning instead of thrown.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/** A tapped link of a notice (kind 6) opens in the browser. */
public final class LinkClickListener {
    public final MultiTypeAdapter adapter;
    public final BaseViewHolder holder;
    public final byte kind;

    public LinkClickListener(MultiTypeAdapter adapter, BaseViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    public void onLink(String url) {
        try {
            holder.itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Logger2.warn(LoggerRegistry.logger, "link " + url + " X: " + e.getMessage());
        }
    }
}
