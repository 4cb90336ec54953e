/*
 * A base for call screens. Once the view exists, it refreshes the shown call every second and
 * follows proximity from the CallViewModel. It also provides mute, speaker and hang-up actions.
 * The engine is read from the core context when the fragment is built and kept for the fragment's
 * whole life.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A call screen fragment: the voip engine, the activity's CallViewModel and the views showing the call. */
public class BaseCallFragment extends BaseFragment {
    public final LinphoneManager engine = CoreHelper.getCoreContext().voipCore;
    public final ViewModelLazy viewModelLazy;
    public View fragmentView;
    public TextView nameView, timeView, durationView;
    public ImageView avatarView, hangupButton, speakerButton, muteButton, iconView, indicatorView;

    /** Shows the call again every second while the page has its view, so the time counts up. */
    private final Runnable refresh = () -> {
        if (getView() == null) return;
        updateInfo();
        // Written as this.refresh because a field's initializer cannot name the field by its
        // simple name. The loop ends once getView() returns null after the view is destroyed.
        getView().postDelayed(this.refresh, 1000L);
    };

    public BaseCallFragment(String tag) {
        super(tag);
        viewModelLazy = new ViewModelLazy(CallViewModel.class, new ProviderSupplier(this, (byte) 0), new ProviderSupplier(this, (byte) 2), new ProviderSupplier(this, (byte) 1));
    }

    public final CallViewModel getViewModel() { return (CallViewModel) viewModelLazy.getValue(); }

    public final CallViewModel getCallViewModel() { return getViewModel(); }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        fragmentView = view;
        view.post(refresh);
        // Observed with the view's lifecycle, so updates stop with the view. A null value counts
        // as not near.
        getViewModel().proximityNear.observe(getViewLifecycleOwner(), value -> onProximityChanged(Boolean.TRUE.equals(value)));
    }

    public void onProximityChanged(boolean isNear) { Logger3.debug(logger, "proximity near: " + isNear); }

    /** Shows the other party (contact name or address), the avatar and the call's duration. */
    public void updateInfo() {
        CallViewModel vm = getViewModel();
        ContactInfo contact = (ContactInfo) vm.contact.getValue();
        String remote = vm.remoteSource.getValue() != null ? (String) vm.remoteSource.getValue() : "";
        // Uses the contact name when it is non-empty, otherwise the remote address, which may
        // itself be empty.
        String name = contact != null && contact.displayName != null && contact.displayName.length() > 0 ? contact.displayName : remote;
        if (nameView != null) nameView.setText(name);
        // Shows the address under the name only when a contact name is shown. Contact "Ann" with
        // remote "7900" gives "7900"; with no contact the text is empty.
        if (durationView != null) durationView.setText(name.equals(remote) ? "" : remote);
        Bitmap avatar = (Bitmap) vm.avatar.getValue();
        // A null avatar leaves the previous image in place.
        if (avatarView != null && avatar != null) avatarView.setImageBitmap(avatar);
        CallInfo call = engine.getSurface();
        int seconds = call != null ? call.duration : 0;
        // 125 seconds shows as "2:05". Minutes don't roll over into hours, so 3725 gives "62:05",
        // and with no call it shows "0:00".
        if (timeView != null) timeView.setText(seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60);
    }

    /** Switches the microphone on or off; the button is selected while muted. */
    public final void toggleMute(ImageView button) {
        // Reads the current mic state and flips it, so the button follows the actual state.
        boolean enabled = !engine.core.isMicEnabled();
        engine.core.setMicEnabled(enabled);
        Logger3.debug(logger, "mic enabled: " + enabled);
        button.setSelected(!enabled);
    }

    /** Switches the sound between the speaker and the earpiece; the button is selected while on the speaker. */
    public final void toggleSpeaker(ImageView button) {
        // Any route other than Speaker, Bluetooth and Headset included, switches to Speaker.
        // Leaving Speaker always goes to Earpiece.
        boolean speaker = engine.getOutputAudioRoute() != AudioRoute.Speaker;
        engine.setAudioRoute(speaker ? AudioRoute.Speaker : AudioRoute.Earpiece);
        button.setSelected(speaker);
    }

    /** Asks the call screen to hang up. */
    public final void hangup() { getViewModel().action.setValue(CallState.Hangup); }

    /** Puts the call's information into a freshly built layout. */
    public void applyLayout() { updateInfo(); }
}
