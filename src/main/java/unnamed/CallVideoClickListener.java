/*
 * Routes the taps of the video call screen's controls to CallVideoFragment, with one listener
 * instance per control and kind picking the branch. Camera switching goes through the fragment's
 * LinphoneManager. It picks the next camera, stores its id and restarts the preview so that the
 * new camera takes effect.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallVideoFragment;

/** Video call clicks: 0 the video (next sizing rule), 1 next camera, 2 speaker, 3 hang up, 4 mute. */
public final class CallVideoClickListener implements View.OnClickListener {
    public final CallVideoFragment fragment;
    public final byte kind;

    public CallVideoClickListener(CallVideoFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The next mode is one past the fragment's current videoMode and wraps after
                // three. Mode 2 gives 0, so repeated taps cycle 0, 1, 2.
                fragment.getCallViewModel().displayMode.setValue((fragment.videoMode + 1) % 3);
                break;
            case 1: {
                LinphoneManager engine = fragment.engine;
                List cameras = engine.getCameras();
                CallInfo2 current = engine.selectCamera();
                // With fewer than two cameras, or with no current selection, there is nothing to
                // switch to.
                if (cameras.size() < 2 || current == null) break;
                // The list wraps, so from the last camera the first is chosen. A current camera
                // missing from the list gives index -1 + 1 = 0.
                CallInfo2 next = (CallInfo2) cameras.get((cameras.indexOf(current) + 1) % cameras.size());
                Logger3.debug(fragment.logger, "switch camera: " + current + " -> " + next);
                engine.selectedCameraId = next.cameraId;
                // Stopping before starting reopens the preview with the newly selected camera id.
                fragment.stopPreview();
                fragment.startPreview();
                break;
            }
            case 2: fragment.toggleSpeaker((ImageView) v); break;
            case 3: fragment.hangup(); break;
            // Kind 4 lands here, and so does any other value.
            default: fragment.toggleMute((ImageView) v); break;
        }
    }
}
