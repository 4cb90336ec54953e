/*
 * Watches a contact-name field while it is being edited. Save is enabled and tinted only when the
 * trimmed text differs from the contact's current display name. When the text matches again, save
 * is disabled and the tint is removed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

import ru.ixsarix.rodnayasvyaz3.ui.contacts.EditContactFragment;

public final class ContactTextWatcher implements TextWatcher {
    public final ContactInfo original;
    public final EditContactFragment fragment;

    public ContactTextWatcher(ContactInfo original, EditContactFragment fragment) {
        this.original = original;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Compares the trimmed text with the display name. Example: if the original is "Anna" and
        // the user types "Anna ", the trimmed text is "Anna", so z is false and save stays
        // disabled.
        boolean z = !Intrinsics.areEqual(StringParser.trim(String.valueOf(s)).toString(), this.original.displayName);
        RegisterBinding binding = this.fragment.binding;
        if (binding != null) {
            ((ImageButton) binding.saveButton).setEnabled(z);
        } else {
            // A null binding means the fragment's views are not set up. The helper reports this
            // for "binding", and the throw ends this path.
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        // The tint follows the enabled state, so a disabled button never keeps the highlight
        // colour from an earlier edit.
        if (z) {
            RegisterBinding binding2 = this.fragment.binding;
            if (binding2 != null) {
                ((ImageButton) binding2.saveButton).setColorFilter(this.fragment.Z().getResources().getColor(2131035124, this.fragment.Z().getTheme()));
            } else {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
        } else {
            RegisterBinding binding3 = this.fragment.binding;
            if (binding3 != null) {
                ((ImageButton) binding3.saveButton).clearColorFilter();
            } else {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
        }
    }
}
