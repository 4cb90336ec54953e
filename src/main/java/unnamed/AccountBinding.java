/*
 * Holds the account form's five text inputs and its progress bar, each set once.
 */
package unnamed;

import android.view.View;

/** The account form's inputs as the result handlers read them (see FragmentViews). */
public class AccountBinding {
    public final View emailInput, nicknameInput, firstnameInput, patronymicInput, lastnameInput, progressBar;

    /**
     * All six parameters share one type, so a swapped pair still compiles; callers must keep this
     * order.
     */
    public AccountBinding(View emailInput, View nicknameInput, View firstnameInput, View patronymicInput, View lastnameInput, View progressBar) {
        this.emailInput = emailInput;
        this.nicknameInput = nicknameInput;
        this.firstnameInput = firstnameInput;
        this.patronymicInput = patronymicInput;
        this.lastnameInput = lastnameInput;
        this.progressBar = progressBar;
    }
}
