/*
 * One click listener for several sign-in dialogs, chosen by kind: two kinds navigate away from the
 * login screen, and the rest only dismiss. Every click logs its kind first.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginFragment;

/** Buttons of the sign-in dialogs: 0 unknown account -> registration, 2 registration not confirmed -> its code; 1 and 3 close. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;
    public final byte kind;

    public DialogActionListener(LoginFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger3.log(fragment.logger, "dialog: " + kind);
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_register);
                return;
            case 2:
                Bundle args = new Bundle();
                // The verify destination receives isReg = true in its arguments.
                args.putBoolean("isReg", true);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_login_to_verify, args);
                return;
            // Any kind other than 0 and 2 ends here.
            default:
                dialog.dismiss();
        }
    }
}
