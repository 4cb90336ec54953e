/*
 * Holds the page's root view and its four buttons as plain View fields, all fixed at construction.
 * LAYOUT_ID is the layout resource they come from.
 */
package unnamed;

import android.view.View;

/** View binding of the terms page (fragment_policy). */
public final class PolicyBinding {
    public static final int LAYOUT_ID = 2131427405;
    public final View root, backButton, policyButton, termsButton, privacyButton;

    public PolicyBinding(View root, View backButton, View policyButton, View termsButton, View privacyButton) {
        this.root = root;
        this.backButton = backButton;
        this.policyButton = policyButton;
        this.termsButton = termsButton;
        this.privacyButton = privacyButton;
    }
}
