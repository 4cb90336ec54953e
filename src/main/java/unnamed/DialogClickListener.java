/*
 * OK-button listener for two home screen dialogs, chosen by kind. Kind 1 calls enablePhoneAccount
 * with false; any other kind opens the maker's autostart screen through DeviceInfo, which falls
 * back to the app settings.
 */
package unnamed;

import android.content.DialogInterface;
import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;

/** Home dialogs' OK: 1 enable the phone account, 2 open the maker's autostart settings. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final byte kind;

    public DialogClickListener(HomeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) fragment.enablePhoneAccount(false);
        else DeviceInfo.open(fragment.requireContext());
    }
}
