/*
 * One listener type serves every main settings row. Kind 0 leaves the app for the system's app
 * details screen; all other kinds navigate to a page inside the app.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentOne;

/** The main settings rows, by kind: 0 the app's system settings, 1 additional, 2 media, 3 background work (system page), 4 camera. */
public final class SettingsOneClickListener implements View.OnClickListener {
    public final SettingsFragmentOne fragment;
    public final byte kind;

    public SettingsOneClickListener(SettingsFragmentOne fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The package: URI names this app, taken from the clicked view's context, so the
            // system opens its settings entry for this very app.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + view.getContext().getPackageName()));
            fragment.startActivity(intent);
            return;
        }
        // Any kind other than 1, 2 or 4 lands on the system page; for example, kind 3 and kind 7
        // both resolve to nav_settings_system.
        int destination = kind == 1 ? R.id.nav_settings_additional : kind == 2 ? R.id.nav_settings_media : kind == 4 ? R.id.nav_settings_camera : R.id.nav_settings_system;
        fragment.getNavController().navigate(destination, null, null);
    }
}
