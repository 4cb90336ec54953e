/*
 * Runs the system settings page's two buttons. Any exception is logged through the fragment's
 * logger rather than left to crash the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentSystem;

/** System page buttons, by kind: 0 asks for the permissions the page checks, 1 opens the phone's calling accounts. */
public final class SettingsSystemClickListener implements View.OnClickListener {
    public final SettingsFragmentSystem fragment;
    public final byte kind;

    public SettingsSystemClickListener(SettingsFragmentSystem fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            if (kind == 0) {
                // Request code 1 comes back with the fragment's permission result callback, which
                // is how the answer is matched to this request.
                fragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.CALL_PHONE", "android.permission.POST_NOTIFICATIONS"}, 1);
            } else {
                fragment.startActivity(new Intent("android.telecom.action.CHANGE_PHONE_ACCOUNTS"));
            }
        } catch (Exception e) {
            Logger2.error(fragment.logger, "  X: " + e);
        }
    }
}
