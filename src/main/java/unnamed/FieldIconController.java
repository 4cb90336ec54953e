/*
 * Subclasses override only the hooks they need. updateIcon hands this controller to
 * holder.refreshIcon, so the holder reads the icon, description, listener and checked state back
 * from it after a change.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** Behaviour of a text field's end icon; each hook does nothing unless a subclass overrides it. */
public abstract class FieldIconController {
    public final ButtonHolder holder;

    public FieldIconController(ButtonHolder holder) {
        this.holder = holder;
    }

    public int getIconRes() {
        return 0;
    }

    public int getContentDescriptionRes() {
        return 0;
    }

    public View.OnClickListener getClickListener() {
        return null;
    }

    public boolean isCheckable() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }

    public void attachEditText(EditText editText) {
    }

    public void refresh() {
    }

    public void applyInitialMask() {
    }

    public void applyMask() {
    }

    /**
     * Final, so every controller redraws through the holder in the same way.
     */
    public final void updateIcon() {
        holder.refreshIcon(this);
    }
}
