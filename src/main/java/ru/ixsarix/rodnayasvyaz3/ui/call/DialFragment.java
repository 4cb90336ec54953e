/*
 * Builds the call screen from the shared CallViewModel, with separate handling for incoming calls
 * and all other calls. The constructor sets up viewModelLazy, and getViewModel reaches the view
 * model through it. z inflates the layout and checks each required child view. It then wraps the
 * views in a DialBinding and fills the status, title, subtitle and avatar from the view model's
 * current values. For an incoming call z also starts the default ringtone and a looping vibration
 * and keeps both in fields, and B stops them, so B only has something to stop after z took the
 * incoming branch.
 */
package ru.ixsarix.rodnayasvyaz3.ui.call;

import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BaseFragment;
import unnamed.DialBinding;
import unnamed.CallViewModel;
import unnamed.ContactInfo;
import unnamed.DialClickListener;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ObserverWrapper;
import unnamed.ProviderDialFragment;
import unnamed.UiActionHandler;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.og0;
import unnamed.yj;

/**
 * The tag "Call.Dial" is handed to the BaseFragment constructor, and the public fields below are
 * filled by z, not by the constructor.
 */
public final class DialFragment extends BaseFragment {

    /**
     * Stays null until z finds every required view; B does not touch it.
     */
    public DialBinding binding;

    /**
     * Set only on the incoming branch of z, and it can stay null even there if getRingtone returns
     * nothing, which is why B and z check it before use.
     */
    public Ringtone ringtone;

    /**
     * Kept after z obtains it so that B can cancel the repeating waveform; a waveform started with
     * a repeat index keeps running until cancel is called.
     */
    public Vibrator vibrator;

    /**
     * Built once here; getViewModel casts its getValue result to CallViewModel, so z reads
     * isIncoming, timeout, contact, remoteSource and avatar through this one object.
     */
    public final am0 viewModelLazy;

    public DialFragment() {
        super("Call.Dial");

        // The three providers differ only in their byte tag, and the am0 constructor receives them
        // as store, factory, extras rather than in the order they are created.
        yj viewModelClass = e51.a(CallViewModel.class);
        ProviderDialFragment storeProducer = new ProviderDialFragment(this, (byte) 0);
        ProviderDialFragment extrasProducer = new ProviderDialFragment(this, (byte) 1);
        ProviderDialFragment factoryProducer = new ProviderDialFragment(this, (byte) 2);

        this.viewModelLazy = new am0(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void B() {
        // Stops what z started for an incoming call; for other calls both fields are still null,
        // hence the checks.
        Logger3.log(this.logger, "destroy view");
        this.G = true;
        if (this.ringtone != null) {
            this.ringtone.stop();
        }
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }
    }

    public final CallViewModel getViewModel() {
        return (CallViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.log(this.logger, "create view");

        // Each lookup below first sets missingId, so when one returns null the fall-through at the
        // end reports exactly that ID; the two LinearLayout lookups are only checked for presence
        // and are not kept in the binding.
        View root = inflater.inflate(2131427397, container, false);
        int missingId = 2131230829;
        ImageView answerButton = (ImageView) ViewBindings.findChildViewById(root, 2131230829);

        if (answerButton != null) {
            missingId = 2131230877;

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
                                            // Reached only when all nine lookups succeeded; the
                                            // binding keeps seven of the views plus the root.
                                            this.binding = new DialBinding((ConstraintLayout) root, answerButton, nameView,
                                                    hangupButton, detailView, statusView, avatarView, subtitleView);

                                            // The ringing branch runs when og0.f matches
                                            // isIncoming's current value against Boolean.TRUE;
                                            // otherwise the screen is set up without sound or
                                            // vibration.
                                            if (og0.f(this.getViewModel().isIncoming.d(), Boolean.TRUE)) {
                                                Uri soundUri = RingtoneManager.getDefaultUri(1);
                                                this.ringtone = RingtoneManager.getRingtone(this.j(), soundUri);

                                                if (this.ringtone != null) {
                                                    this.ringtone.play();
                                                }

                                                // VibratorManager exists from API level 31, so older
                                                // devices fetch the Vibrator directly through the
                                                // "vibrator" service name.
                                                if (Build.VERSION.SDK_INT >= 31) {
                                                    this.vibrator = this.Z().getSystemService(VibratorManager.class).getDefaultVibrator();
                                                } else {
                                                    this.vibrator = (Vibrator) this.Z().getSystemService("vibrator");
                                                }

                                                Vibrator vibrator = this.vibrator;
                                                // hasVibrator stays null when no vibrator was
                                                // obtained, and the comparison with Boolean.TRUE
                                                // below handles that without unboxing null.
                                                Boolean hasVibrator = vibrator != null ? vibrator.hasVibrator() : null;
                                                Logger3 log = this.logger;
                                                Logger3.log(log, "has vibrator: " + hasVibrator);

                                                if (og0.f(hasVibrator, Boolean.TRUE)) {
                                                    // Timings alternate off and on, starting with off: 0
                                                    // ms off, 500 ms on, 500 ms off; repeat index 0
                                                    // loops from the start, giving a half-second buzz
                                                    // every second until B cancels it.
                                                    long[] pattern = new long[]{0L, 500L, 500L};
                                                    VibrationEffect v = VibrationEffect.createWaveform(pattern, 0);
                                                    if (this.vibrator != null) {
                                                        this.vibrator.vibrate(v);
                                                    }
                                                }

                                                this.binding.statusView.setText(this.o(2131886533));
                                                // Only an incoming call can be answered, so the
                                                // answer button is shown here with visibility 0 and
                                                // removed from the layout with 8 in the other
                                                // branch.
                                                this.binding.answerButton.setVisibility(0);
                                            } else {
                                                this.binding.statusView.setText(this.o(2131886729));
                                                this.binding.answerButton.setVisibility(8);
                                                // The button's column holds its caption, which hides with it.
                                                ((View) this.binding.answerButton.getParent()).setVisibility(8);
                                            }

                                            // Registers a UiActionHandler tagged 5, wrapped in an
                                            // ObserverWrapper tagged 2, on the view model's
                                            // timeout; what happens on timeout is decided by that
                                            // handler.
                                            this.getViewModel().timeout.e(this.q(), new ObserverWrapper(new UiActionHandler(this, (byte) 5), (byte) 2));

                                            // Both start empty, so null view model values never
                                            // reach setText; with no contact and a remoteSource of
                                            // "X", the title becomes "X" and the subtitle is
                                            // hidden.
                                            String name = "";
                                            String fallback = "";

                                            ContactInfo contact = (ContactInfo) this.getViewModel().contact.d();
                                            String displayName = contact != null ? contact.displayName : null;
                                            if (displayName != null) {
                                                name = displayName;
                                            }

                                            String fallbackValue = (String) this.getViewModel().remoteSource.d();
                                            if (fallbackValue != null) {
                                                fallback = fallbackValue;
                                            }

                                            // Without a contact name the fallback becomes the title and no subtitle is shown
                                            if (name.length() == 0) {
                                                name = fallback;
                                                fallback = "";
                                            }

                                            // A subtitle with visibility 8 takes no space, so an
                                            // empty fallback leaves only the title.
                                            this.binding.nameView.setText(name);
                                            ((TextView) this.binding.subtitleView).setText(fallback);
                                            ((TextView) this.binding.subtitleView).setVisibility(fallback.length() != 0 ? 0 : 8);

                                            // Without an avatar bitmap, the image given by the
                                            // layout stays in place.
                                            Bitmap bp = (Bitmap) this.getViewModel().avatar.d();
                                            if (bp != null) {
                                                ((ImageView) this.binding.avatarView).setImageBitmap(bp);
                                            }

                                            ((ImageView) this.binding.hangupButton).setOnClickListener(new DialClickListener(this, (byte) 0));
                                            // Hangup gets tag 0 and answer gets tag 1; the answer
                                            // listener is attached even when the button is hidden,
                                            // and a view with visibility 8 receives no taps.
                                            this.binding.answerButton.setOnClickListener(new DialClickListener(this, (byte) 1));

                                            return this.binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null, naming the first absent view; the method then
        // returns null instead of a view.
        Logger2.fail("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        return null;
    }
}
