/*
 * A singleton that looks up four required child views of the terms page root by id and builds a
 * PolicyBinding from them.
 */
package unnamed;

import android.view.View;
import ru.ixsarix.rodnayasvyaz3.R;

/** Binds the terms page's views; a missing view fails with its id. */
public final class BindingFactory {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public PolicyBinding bind(View root) {
        // The order here matters: views[0..3] go to the PolicyBinding constructor as back, policy,
        // terms and privacy.
        int[] ids = {R.id.backButton, R.id.policyButton, R.id.termsButton, R.id.privacyButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
        }
        return new PolicyBinding(root, views[0], views[1], views[2], views[3]);
    }
}
