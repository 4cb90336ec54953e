/*
 * Wraps platform insets in PlatformInsets, or in an InsetsCompat when given null; toPlatform gives
 * them back for InsetsBuilder, and equality follows impl.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets: wraps the platform insets, read through impl by inset type. */
public final class InsetsHolder {
    public final InsetsCompat impl;

    public InsetsHolder(WindowInsets insets) {
        this.impl = insets == null ? new InsetsCompat(this) : new PlatformInsets(this, insets);
    }

    public static InsetsHolder wrap(WindowInsets insets, View view) {
        return new InsetsHolder(insets);
    }

    public WindowInsets toPlatform() {
        // Null whenever impl is not PlatformInsets, e.g. for a holder made from null.
        return impl instanceof PlatformInsets ? ((PlatformInsets) impl).platform : null;
    }

    /** Shrinks each side by the amounts, never below 0. */
    public static EdgeInsets insetBy(EdgeInsets insets, int left, int top, int right, int bottom) {
        // E.g. (10, 20, 0, 5) less (4, 30, 2, 5) gives (6, 0, 0, 0).
        return EdgeInsets.of(Math.max(0, insets.left - left), Math.max(0, insets.top - top),
                Math.max(0, insets.right - right), Math.max(0, insets.bottom - bottom));
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof InsetsHolder && impl.equals(((InsetsHolder) o).impl));
    }

    @Override
    public int hashCode() {
        // Comes from impl too, keeping it consistent with equals.
        return impl.hashCode();
    }
}
