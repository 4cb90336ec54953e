/*
 * Wraps a platform WindowInsets.Builder; setInsets fills it, and build wraps the result in a new
 * InsetsHolder.
 */
package unnamed;

import android.view.WindowInsets;

/** Builds window insets, starting empty or from given insets. */
public class InsetsBuilder {
    public final WindowInsets.Builder builder;

    public InsetsBuilder() {
        this.builder = new WindowInsets.Builder();
    }

    public InsetsBuilder(InsetsHolder insets) {
        WindowInsets platform = insets.toPlatform();
        // A holder without platform insets starts from an empty builder.
        this.builder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    /** Below API 30 only the system window insets can be set, for the bar types. */
    public void setInsets(int type, EdgeInsets insets) {
        // 519 is bits 1, 2, 4 and 512; any other type, such as 8, is ignored.
        if ((type & 519) != 0) {
            builder.setSystemWindowInsets(insets.toInsets());
        }
    }

    public InsetsHolder build() {
        return new InsetsHolder(builder.build());
    }
}
