/*
 * Each watcher sits on one input of the account form. It passes the edit to the fragment's
 * onFieldTextChanged with that input's layout, its key and the new text, and kind picks both.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import ru.ixsarix.rodnayasvyaz3.ui.account.AccountFragmentOne;

/** Reports an edit of an account field with its JSON key: 0 email, 1 patronymic, 2 firstname, 3 phone, 4 lastname. */
public final class FieldTextWatcher implements TextWatcher {
    public final AccountFragmentOne fragment;
    public final byte kind;

    public FieldTextWatcher(AccountFragmentOne fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable text) {
        FragmentViews views = fragment.binding;
        // The two arrays share index order and are rebuilt from the current binding on every edit,
        // so kind 3 yields phoneLayout with key phone. A kind outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        TextInputLayout[] layouts = {views.emailLayout, views.midNameLayout, views.firstNameLayout, views.phoneLayout, views.lastNameLayout};
        String[] keys = {"email", "patronymic", "firstname", "phone", "lastname"};
        fragment.onFieldTextChanged(layouts[kind], keys[kind], text);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) { }
}
