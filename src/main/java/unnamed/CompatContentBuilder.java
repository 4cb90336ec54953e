/*
 * Collects clip, source, link and extras, then hands them to ContentInfoCompat.Builder in build.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

/** ContentBuilder for versions before API 31. */
public final class CompatContentBuilder implements ContentBuilder {
    /**
     * clip and source have no setters and are assigned directly before build.
     */
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        // Each build makes a new ContentInfoCompat from the current field values.
        return new ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
