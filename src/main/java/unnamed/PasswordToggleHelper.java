/*
 * Controls the end icon of a password field. The icon counts as checked when the text is visible,
 * meaning no PasswordTransformationMethod is set. The icon resource has a default that the
 * constructor replaces when given a nonzero id. Clicks go to one ClickListener of kind 9 built
 * with this helper.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class PasswordToggleHelper extends FieldIconController {
    public EditText editText;
    public int inputTypeHint;
    public final ClickListener toggleListener;

    public PasswordToggleHelper(ButtonHolder setIcon, int defaultIconRes) {
        super(setIcon);
        // Example: passing 0 keeps the default icon id, and any other value replaces it.
        this.inputTypeHint = 2131165355;
        this.toggleListener = new ClickListener(this, (byte) 9);
        if (defaultIconRes != 0) {
            this.inputTypeHint = defaultIconRes;
        }
    }

    @Override // unnamed.IconToggleDelegate
    public final int getContentDescriptionRes() {
        return 2131886731;
    }

    @Override // unnamed.IconToggleDelegate
    public final int getIconRes() {
        return this.inputTypeHint;
    }

    @Override // unnamed.IconToggleDelegate
    public final View.OnClickListener getClickListener() {
        return this.toggleListener;
    }

    @Override // unnamed.IconToggleDelegate
    public final boolean isChecked() {
        TextView editText = this.editText;
        // With no field attached this returns true. With a field it returns true only when the
        // text is not masked.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override // unnamed.IconToggleDelegate
    public final boolean isCheckable() {
        return true;
    }

    @Override // unnamed.IconToggleDelegate
    public final void attachEditText(EditText editText) {
        this.editText = editText;
        // Refreshes the icon right away so it matches the new field's current masking.
        updateIcon();
    }

    @Override
    public final void refresh() {
        updateIcon();
    }

    @Override
    public final void applyInitialMask() {
        // Masks only when the input type is exactly 16, 128, 144 or 224. Types with extra flags
        // combined do not match. applyMask below masks without this check.
        if (this.editText != null && (this.editText.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void applyMask() {
        if (this.editText != null) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
