/*
 * Gives the settings fragment handles to its layout views, all fixed at construction. The fields
 * are plain View, so callers cast to the widget type they need.
 */
package unnamed;

import android.view.View;

/** The views of fragment_settings (the system settings page). */
public final class SettingsBinding {
    public final View root, callSystemButton, newApiPanel, unitedStatus, powerModePanel, serviceOptions, powerSaverButton,
            powerSaverMessage, permissionsButton, permissionsStatus, scrollView, powerModeSwitch;

    public SettingsBinding(View root, View callSystemButton, View newApiPanel, View unitedStatus, View powerModePanel, View powerSaverButton,
                           View powerSaverMessage, View permissionsButton, View permissionsStatus, View scrollView, View powerModeSwitch) {
        this.root = root;
        this.callSystemButton = callSystemButton;
        this.newApiPanel = newApiPanel;
        this.unitedStatus = unitedStatus;
        this.powerModePanel = powerModePanel;
        // serviceOptions has no constructor parameter of its own. It refers to the same view as
        // powerModePanel, so changes made through either field affect that one view.
        this.serviceOptions = powerModePanel;
        this.powerSaverButton = powerSaverButton;
        this.powerSaverMessage = powerSaverMessage;
        this.permissionsButton = permissionsButton;
        this.permissionsStatus = permissionsStatus;
        this.scrollView = scrollView;
        this.powerModeSwitch = powerModeSwitch;
    }
}
