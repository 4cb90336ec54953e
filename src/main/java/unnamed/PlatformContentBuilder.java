/*
 * Builds a platform ContentInfo and hands it back wrapped in the compat type. The builder is made
 * from the clip and source at construction, and every later call acts on that one builder.
 * setLinkUri and setExtras pass straight through, and build wraps the platform result with
 * ContentInfoCompat.toContentInfoCompat.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import androidx.core.view.ContentInfoCompat;

/** ContentBuilder over the platform ContentInfo.Builder (API 31 and up). */
public final class PlatformContentBuilder implements ContentBuilder {
    public final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(builder.build());
    }
}
