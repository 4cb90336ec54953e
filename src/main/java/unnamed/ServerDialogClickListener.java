/*
 * Handles one button of the test-server dialog. Kind 0 asks the fragment to switch to the test
 * server; any other kind unchecks the fragment's test-server switch. The listener keeps no state
 * beyond the fragment and kind fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;
import androidx.appcompat.widget.SwitchCompat;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentAdditional;

/** The test-server dialog's buttons, by kind: 0 switches to the test server, 1 turns the switch back off. */
public final class ServerDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragmentAdditional fragment;
    public final byte kind;

    public ServerDialogClickListener(SettingsFragmentAdditional fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) fragment.setTestServer(true);
        else ((SwitchCompat) fragment.binding.testServerSwitch).setChecked(false);
    }
}
