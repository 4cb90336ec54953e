package unnamed;

import android.content.DialogInterface;
import androidx.navigation.fragment.NavHostFragment;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginFragment;

/** Buttons of the sign-in dialogs: 0 unknown account -> registration, 2 blocked account -> call support; 1 and 3 close. */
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
                CoreHelper.getCoreContext().callNumber((ToolbarHost) fragment.requireActivity());
                return;
            default:
                dialog.dismiss();
        }
    }
}
