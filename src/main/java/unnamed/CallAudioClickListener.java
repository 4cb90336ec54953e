/*
 * Routes clicks on the audio call screen's buttons to the fragment by kind. Mute and speaker
 * receive the clicked view cast to ImageView, so those listeners must sit on ImageViews. Any kind
 * other than 0 or 1 hangs up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallAudioFragment;

/** Audio call buttons: 0 mute, 1 speaker, 2 hang up. */
public final class CallAudioClickListener implements View.OnClickListener {
    public final CallAudioFragment fragment;
    public final byte kind;

    public CallAudioClickListener(CallAudioFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: fragment.toggleMute((ImageView) v); break;
            case 1: fragment.toggleSpeaker((ImageView) v); break;
            default: fragment.hangup(); break;
        }
    }
}
