/*
 * Dialog button listener for CheckupFragment. Mode 0 passes the fragment's context to
 * DeviceInfo.open, and any other mode calls showPhoneAccountPrompt(false).
 */
package unnamed;

import android.content.DialogInterface;

import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;

public final class CheckupClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final CheckupFragment fragment;

    public CheckupClickListener(CheckupFragment checkupFragment, byte b) {
        this.mode = b;
        this.fragment = checkupFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CheckupFragment checkupFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Logger3 logger = LoggerRegistry.logger;
                // requireContext throws if the fragment is no longer attached when the button is
                // pressed.
                DeviceInfo.open(checkupFragment.requireContext());
                return;
            default:
                checkupFragment.showPhoneAccountPrompt(false);
                return;
        }
    }
}
