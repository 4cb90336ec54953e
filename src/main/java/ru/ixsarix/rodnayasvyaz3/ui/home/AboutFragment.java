/*
 * Builds the About screen by inflating a layout, checking in turn that each required child view is
 * present, and only then binding the root and the version text into an AboutBinding and filling
 * that text; when a required view is absent, its resource name is passed to Errors.fail.
 */
package ru.ixsarix.rodnayasvyaz3.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.AboutBinding;
import unnamed.BaseFragment;
import unnamed.Errors;
import unnamed.ViewBindings;

public final class AboutFragment extends BaseFragment {
    /**
     * Assigned only once every required view has been found, holding the root layout and the
     * version text view.
     */
    public AboutBinding binding;

    public AboutFragment() {
        super("About");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131427389, null, false);
        // missingId is moved ahead of each lookup, so a failed check reports the view that was
        // absent; for example, if the image lookup returns null, the second ID is the one named.
        int missingId = 2131230832;
        if ((TextView) ViewBindings.findChildViewById(view, 2131230832) != null) {
            missingId = 2131230833;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131230833) != null) {
                missingId = 2131230834;
                if ((TextView) ViewBindings.findChildViewById(view, 2131230834) != null) {
                    // optional view, not required to be present
                    TextView optionalView = (TextView) ViewBindings.findChildViewById(view, 2131230835);
                    missingId = 2131230836;
                    TextView versionText = (TextView) ViewBindings.findChildViewById(view, 2131230836);
                    if (versionText != null) {
                        this.binding = new AboutBinding((ConstraintLayout) view, versionText);
                        // The literal version string is the format argument of the string
                        // resource.
                        versionText.setText(getString(2131886264, "3.11.005"));
                        ConstraintLayout root = (ConstraintLayout) this.binding.root;
                        return root;
                    }
                }
            }
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
