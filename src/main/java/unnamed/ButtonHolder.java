/*
 * Holds a text field's end icon button. refreshIcon copies the controller's checked state only
 * when it is checkable, then always refreshes the drawable state so state-based icons redraw.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/** The end icon button of a text field. */
public final class ButtonHolder {
    public final CheckableImageButton iconButton;

    public ButtonHolder(CheckableImageButton iconButton) {
        this.iconButton = iconButton;
    }

    public final void refreshIcon(FieldIconController controller) {
        if (controller.isCheckable()) {
            iconButton.setChecked(controller.isChecked());
        }
        iconButton.refreshDrawableState();
    }
}
