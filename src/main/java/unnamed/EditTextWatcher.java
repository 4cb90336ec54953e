/*
 * Keeps a Material TextInputLayout in step with its EditText after each edit. Each edit refreshes
 * the floating label, the character counter when it is enabled, and the placeholder, and checks
 * the field's line count. When the text loses lines, the field's minimum height is reset to the
 * layout's minimum height.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutAccess;

public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Line count seen at the last edit, seeded at construction and compared on each change to
     * detect shrinking text.
     */
    public int lastLineCount;
    public final TextInputLayout inputLayout;

    public EditTextWatcher(TextInputLayout inputLayout, EditText editText) {
        super();
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editableValue) {
        TextInputLayoutAccess.updateLabelState(this.inputLayout, true);
        TextInputLayout layout = this.inputLayout;
        if (layout.isCounterEnabled()) {
            TextInputLayoutAccess.updateCounter(layout, editableValue);
        }

        if (layout.getPlaceholderText() != null) {
            // Re-applies the current placeholder so the layout updates it for the new text.
            layout.setPlaceholderText(layout.getPlaceholderText());
        }

        int lineCount = this.editText.getLineCount();
        int previousCount = this.lastLineCount;
        if (lineCount != previousCount) {
            // Lines were removed: reset the minimum height to the layout's value
            if (lineCount < previousCount) {
                EditText field = this.editText;
                int minimumHeight = this.editText.getMinimumHeight();
                TextInputLayout owner = this.inputLayout;
                // Example: going from 3 lines to 2, with a field minimum of 120 and a layout
                // minimum of 56, sets the field back to 56; growing from 2 lines to 3 only updates
                // lastLineCount.
                if (minimumHeight != owner.getMinimumHeight()) {
                    field.setMinimumHeight(owner.getMinimumHeight());
                }
            }

            // Updated whether lines were added or removed, so the next comparison is against the
            // current count.
            this.lastLineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
