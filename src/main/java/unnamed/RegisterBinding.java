/*
 * Holds the views of three different layouts in one class, each constructor filling its own group
 * of fields. Fields are typed as View, so callers cast to the widget they need. Any field a
 * constructor does not set stays null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of three forms: the registration form, the contact editor and the check-up status card. */
public final class RegisterBinding {
    /**
     * Registration group. The progress bar is stored in biometricFingerprintButton, and errorText
     * is shared with the contact editor group.
     */
    public View root, email, errorText, nickname, firstname, lastname, patronymic, biometricFingerprintButton, submitButton;
    /**
     * Contact editor group. It also sets root and errorText from the first line.
     */
    public View rootView, addPhoneButton, phonesList, phonesSection, nameInput, actionButton, saveButton, phoneInput, phoneLayout;
    /**
     * Status card group. The card constructor leaves root and rootView null, and card holds the
     * layout instead.
     */
    public View primaryButton, secondaryButton, actionContainer, descriptionView, actionView, badgeIcon, statusIcon, card, titleView;

    /** Registration: e-mail, error text, nickname, first name, last name, patronymic, progress bar, submit button. */
    public RegisterBinding(ConstraintLayout root, EditText email, TextView errorText, EditText nickname, EditText firstname, EditText lastname, EditText patronymic, ProgressBar progressBar, Button submitButton) {
        // The ProgressBar argument ends up in biometricFingerprintButton, so code reading that
        // field on a registration binding gets the progress bar.
        this.root = root;
        this.email = email;
        this.errorText = errorText;
        this.nickname = nickname;
        this.firstname = firstname;
        this.lastname = lastname;
        this.patronymic = patronymic;
        this.biometricFingerprintButton = progressBar;
        this.submitButton = submitButton;
    }

    /** Contact editor. */
    public RegisterBinding(ConstraintLayout root, ImageButton actionButton, RecyclerView phonesList, ConstraintLayout phonesSection, TextView errorText, TextInputEditText nameInput, ImageButton addPhoneButton, TextInputEditText phoneInput, ConstraintLayout phoneLayout) {
        // The same root goes into both root and rootView, so either field works for this form.
        this.root = this.rootView = root;
        this.addPhoneButton = addPhoneButton;
        this.phonesList = phonesList;
        this.phonesSection = phonesSection;
        this.errorText = errorText;
        this.nameInput = nameInput;
        // One ImageButton serves as both actionButton and saveButton, so both names refer to the
        // same view.
        this.actionButton = this.saveButton = actionButton;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
    }

    /** Check-up status card. */
    public RegisterBinding(Button primaryButton, Button secondaryButton, LinearLayout actionContainer, TextView descriptionView, TextView actionView, ImageView badgeIcon, ImageView statusIcon, ConstraintLayout card, TextView titleView) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionContainer = actionContainer;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
        this.badgeIcon = badgeIcon;
        this.statusIcon = statusIcon;
        this.card = card;
        this.titleView = titleView;
    }
}
