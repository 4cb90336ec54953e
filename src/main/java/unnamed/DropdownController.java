/*
 * Ties an AutoCompleteTextView's drop-down to a checkable icon button: toggle flips the button's
 * checked state and opens or closes the drop-down to match, while popupShowing and activatedAt let
 * one toggle shortly after activatedAt be swallowed.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

/** Dropdown end icon: opens and closes the field's popup and keeps the icon's checked state. */
public class DropdownController extends FieldIconController {
    public AutoCompleteTextView view;
    public boolean focused;
    public boolean popupShowing;
    public long activatedAt = Long.MAX_VALUE;

    public DropdownController(ButtonHolder holder) {
        super(holder);
    }

    /**
     * Writes the checked state only when it differs from the current one.
     */
    public final void setPopupShowing(boolean checked) {
        if (holder.iconButton.isChecked() != checked) {
            holder.iconButton.setChecked(checked);
        }
    }

    public final void toggle() {
        if (view == null) {
            return;
        }
        // While activatedAt is Long.MAX_VALUE the age is negative, so the flag is cleared; e.g.
        // activatedAt 1000 and now 1200 give age 200, which keeps a true flag, and this call then
        // clears it instead of toggling.
        long age = SystemClock.uptimeMillis() - activatedAt;
        if (age < 0 || age > 300) {
            popupShowing = false;
        }
        if (popupShowing) {
            popupShowing = false;
            return;
        }
        setPopupShowing(!holder.iconButton.isChecked());
        // Reads the state just written; the field takes focus before its list is shown.
        if (holder.iconButton.isChecked()) {
            view.requestFocus();
            view.showDropDown();
        } else {
            view.dismissDropDown();
        }
    }
}
