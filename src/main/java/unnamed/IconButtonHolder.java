/*
 * Keeps a final reference to one Material CheckableImageButton so other code can reach it later.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/** Holds a text field's end icon button. */
public final class IconButtonHolder {
    public final CheckableImageButton iconButton;

    public IconButtonHolder(CheckableImageButton iconButton) { this.iconButton = iconButton; }
}
