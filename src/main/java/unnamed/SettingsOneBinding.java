/*
 * Holds the main settings page's views as plain fields typed View, although the constructor takes
 * the specific layout classes.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of fragment_settings_one; container is the hidden call-system row the developer switch shows. */
public final class SettingsOneBinding {
    public final View root, background, build, appSettingsButton, callSystemMenu, container, optionHeader, aboutTitle;

    public SettingsOneBinding(ScrollView root, LinearLayout background, TextView build, ConstraintLayout appSettingsButton,
                              LinearLayout callSystemMenu, LinearLayout optionHeader, LinearLayout aboutTitle) {
        this.root = root;
        this.background = background;
        this.build = build;
        this.appSettingsButton = appSettingsButton;
        this.callSystemMenu = callSystemMenu;
        // container has no parameter of its own. It is the very same LinearLayout as
        // callSystemMenu, so showing or hiding one does the same to the other.
        this.container = callSystemMenu;
        this.optionHeader = optionHeader;
        this.aboutTitle = aboutTitle;
    }
}
