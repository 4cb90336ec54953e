/*
 * Holds every view of the account form. The five inputs and progressBar also go to AccountBinding,
 * while each input's TextInputLayout, the status text and the update button live only here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of the account form (fragment_one); its fifth input is the phone (layout_phone). */
public final class FragmentViews extends AccountBinding {
    public final ConstraintLayout root;
    public final TextInputEditText email, firstName, lastName, midName, phone;
    public final TextInputLayout emailLayout, firstNameLayout, lastNameLayout, midNameLayout, phoneLayout;
    public final TextView statusText;
    public final View updateButton;

    public FragmentViews(ConstraintLayout root, TextInputEditText email, TextInputLayout emailLayout, TextView statusText, TextInputEditText firstName, TextInputLayout firstNameLayout, TextInputEditText lastName, TextInputLayout lastNameLayout, TextInputEditText midName, TextInputLayout midNameLayout, TextInputEditText phone, TextInputLayout phoneLayout, View progressBar, View updateButton) {
        // AccountBinding takes the inputs as email, phone, firstName, midName, lastName, not in
        // this constructor's order, so keep the two in step when either changes. progressBar has
        // no field here.
        super(email, phone, firstName, midName, lastName, progressBar);
        this.root = root;
        this.email = email;
        this.emailLayout = emailLayout;
        this.statusText = statusText;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.lastName = lastName;
        this.lastNameLayout = lastNameLayout;
        this.midName = midName;
        this.midNameLayout = midNameLayout;
        this.phone = phone;
        this.phoneLayout = phoneLayout;
        this.updateButton = updateButton;
    }
}
