/*
 * Runs the tap of one home suggestion, chosen by kind, and logs the kind first. It either launches
 * a view intent or navigates through the fragment's NavController with a Bundle of arguments.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;

/** Home suggestions: 0 rate the app (store page), 1 append a card, 2 top up a card, 3 money transfer page. */
public final class ActionListener implements ActionItem.Handler {
    public final HomeFragment fragment;
    public final byte kind;

    public ActionListener(HomeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handle() {
        Logger3.debug(fragment.logger, "action " + kind);
        Bundle args = new Bundle();
        switch (kind) {
            case 0:
                // The package name is the running app's own, so the page opened is always for this
                // app.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.requireContext().getPackageName())));
                return;
            case 1:
            case 2:
                // Kinds 1 and 2 share one destination. The kind goes in as the "action" argument,
                // which is what tells them apart.
                args.putInt("action", kind);
                fragment.getNavController().navigate(2131231228, args, null);
                return;
            // Kind 3 and any other value end up here.
            default:
                args.putString("url", ServiceUrls.resolve(fragment.getString(2131886622)));
                args.putString("title", fragment.getString(2131886794));
                fragment.getNavController().navigate(2131231254, args, null);
        }
    }
}
