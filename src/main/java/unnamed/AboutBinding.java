/*
 * Holds the about page's root view and version text view, both fixed at construction.
 */
package unnamed;

import android.view.View;

/** View binding of the about page (fragment_about). */
public final class AboutBinding {
    public final View root, versionText;

    public AboutBinding(View root, View versionText) {
        this.root = root;
        this.versionText = versionText;
    }
}
