/*
 * Handles the terms page's buttons with one listener per button, told apart by kind. Every click
 * is logged first. Kind 0 closes the activity. Kind 1 hands Boolean.TRUE to the login view model's
 * authorized value and navigates on. Any other kind opens a document link in a viewer app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import ru.ixsarix.rodnayasvyaz3.ui.login.PolicyFragment;

/** Buttons of the terms page: 0 back (leaves sign-in), 1 accept (goes on to sign-in), 2 terms, 3 privacy policy (open the document). */
public final class PolicyClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;
    public final byte kind;

    public PolicyClickListener(PolicyFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Logger3.log(fragment.logger, "click: " + kind);
        switch (kind) {
            case 0:
                fragment.requireActivity().finish();
                return;
            // The view model is looked up through the fragment's lazy holder before navigating, so
            // the value is set before the next screen starts.
            case 1:
                ((LoginViewModel) fragment.viewModel.getValue()).authorized.i(Boolean.TRUE);
                fragment.getNavController().navigate(2131231129, null, null);
                return;
            default:
                Context context = fragment.requireContext();
                // Any kind other than 0, 1 or 2 lands here as the privacy link. The string is
                // looked up by resource name at run time, and getIdentifier returns 0 when no such
                // string exists.
                int id = context.getResources().getIdentifier(kind == 2 ? "terms_url" : "privacy_url", "string", context.getPackageName());
                if (id == 0) {
                    Logger3.log(fragment.logger, "  x: no document link");
                    return;
                }
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(id))));
        }
    }
}
