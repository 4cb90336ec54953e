/*
 * Holds the sign-in form's views. c is also exposed as phoneInput and phoneInputLayout, and d as
 * progressBar and biometricPromptButton; each group names one and the same view.
 */
package unnamed;

import android.view.View;

/** View binding of the sign-in form: a e-mail, b error text, c phone (phoneInput), d progress bar, e sign-in button. */
public final class LoginBinding {
    public final View root, a, b, c, d, e;
    public final View phoneInput, phoneInputLayout, progressBar, biometricPromptButton;

    public LoginBinding(View root, View a, View b, View c, View d, View e) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = this.phoneInput = this.phoneInputLayout = c;
        this.d = this.progressBar = this.biometricPromptButton = d;
        this.e = e;
    }
}
