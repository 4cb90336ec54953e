/*
 * Builds a call screen whose only control is a hang-up button, filling it from the shared
 * CallViewModel reached through viewModelLazy. z inflates the layout, checks the required child
 * views and copies them into a MediaBinding. It then sets a fixed status text, the title, subtitle
 * and avatar. It attaches a UiActionHandler tagged 16 to the view model's timeout and a
 * ClickListener tagged 14 to the hang-up button. No ringtone or vibration is started here, so B
 * has nothing to stop.
 */
package ru.ixsarix.rodnayasvyaz3.ui.call;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BaseFragment;
import unnamed.CallViewModel;
import unnamed.ClickListener;
import unnamed.ContactInfo;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MediaBinding;
import unnamed.ObserverWrapper;
import unnamed.ProviderWaitFragment;
import unnamed.UiActionHandler;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.yj;

public final class WaitFragment extends BaseFragment {
    /**
     * Filled field by field in z; statusView is looked up and written but not stored in it.
     */
    public MediaBinding binding;
    /**
     * Same setup as the dial screen: providers tagged 0, 1 and 2 are created in that order but
     * passed to am0 as store, factory, extras.
     */
    public final am0 viewModelLazy;

    public WaitFragment() {
        super("Call.Wait");
        yj viewModelClass = e51.a(CallViewModel.class);
        ProviderWaitFragment storeProducer = new ProviderWaitFragment(this, (byte) 0);
        ProviderWaitFragment extrasProducer = new ProviderWaitFragment(this, (byte) 1);
        ProviderWaitFragment factoryProducer = new ProviderWaitFragment(this, (byte) 2);

        this.viewModelLazy = new am0(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void B() {
        // z started no media, so teardown is only the log entry and setting G.
        Logger3.log(this.logger, "destroy view");
        this.G = true;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.log(this.logger, "create view");

        // True leads to visibility 8 at the end and false to 0; it is cleared only when the
        // subtitle text is not empty.
        boolean isVisible = true;

        // missingId is set before each of the seven lookups so the failure message names the view
        // that was absent; this layout has no answer button to check.
        View root = inflater.inflate(2131427415, container, false);
        int missingId = 2131230877;

        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131230877) != null) {
            missingId = 2131230993;
            TextView nameView = (TextView) ViewBindings.findChildViewById(root, 2131230993);

            if (nameView != null) {
                missingId = 2131231074;
                ImageView hangupButton = (ImageView) ViewBindings.findChildViewById(root, 2131231074);

                if (hangupButton != null) {
                    missingId = 2131231092;
                    TextView detailView = (TextView) ViewBindings.findChildViewById(root, 2131231092);

                    if (detailView != null) {
                        missingId = 2131231102;

                        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131231102) != null) {
                            missingId = 2131231114;
                            TextView statusView = (TextView) ViewBindings.findChildViewById(root, 2131231114);

                            if (statusView != null) {
                                missingId = 2131231337;
                                ImageView avatarView = (ImageView) ViewBindings.findChildViewById(root, 2131231337);

                                if (avatarView != null) {
                                    missingId = 2131231373;
                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, 2131231373);

                                    if (subtitleView != null) {
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        MediaBinding newBinding = new MediaBinding();
                                        newBinding.root = layout;
                                        newBinding.nameView = nameView;
                                        newBinding.hangupButton = hangupButton;
                                        newBinding.detailView = detailView;
                                        newBinding.avatarView = avatarView;
                                        newBinding.subtitleView = subtitleView;
                                        this.binding = newBinding;

                                        // The status text goes straight to the local statusView,
                                        // since MediaBinding keeps no reference to it; the timeout
                                        // handler registered next is wrapped in an ObserverWrapper
                                        // tagged 8.
                                        statusView.setText(this.o(2131886882));
                                        ((CallViewModel) this.viewModelLazy.getValue()).timeout.e(this.q(), new ObserverWrapper(new UiActionHandler(this, (byte) 16), (byte) 8));
                                        ContactInfo contact = (ContactInfo) ((CallViewModel) this.viewModelLazy.getValue()).contact.d();

                                        String n = contact != null ? contact.displayName : null;
                                        // The empty string in name is the default for both the
                                        // contact name and remoteSource, and it clears the
                                        // subtitle when the fallback moves into the title.
                                        String name = "";
                                        if (n == null) {
                                            n = name;
                                        }

                                        String fallback = (String) ((CallViewModel) this.viewModelLazy.getValue()).remoteSource.d();
                                        if (fallback == null) {
                                            fallback = name;
                                        }

                                        // Without a contact name the fallback becomes the title and no subtitle is shown
                                        if (n.length() == 0) {
                                            n = fallback;
                                            fallback = name;
                                        }

                                        ((TextView) this.binding.nameView).setText(n);
                                        ((TextView) this.binding.subtitleView).setText(fallback);

                                        TextView subtitle = (TextView) this.binding.subtitleView;
                                        // Example: a contact named "A" with remoteSource "X" keeps
                                        // "A" as the title and "X" as the subtitle, so isVisible
                                        // becomes false and the subtitle is shown.
                                        if (fallback.length() != 0) {
                                            isVisible = false;
                                        }

                                        subtitle.setVisibility(isVisible ? 8 : 0);

                                        // Without an avatar bitmap, the image given by the layout
                                        // stays in place.
                                        Bitmap bp = (Bitmap) ((CallViewModel) this.viewModelLazy.getValue()).avatar.d();
                                        if (bp != null) {
                                            ((ImageView) this.binding.avatarView).setImageBitmap(bp);
                                        }

                                        ((ImageView) this.binding.hangupButton).setOnClickListener(new ClickListener(this, (byte) 14));

                                        return (ConstraintLayout) this.binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null; missingId names that view, and the method then
        // returns null instead of a view.
        Logger2.fail("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        return null;
    }
}
