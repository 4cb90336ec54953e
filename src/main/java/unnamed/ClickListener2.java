/*
 * Drives the camera settings page's stop, start and next-camera buttons against the fragment's
 * camera controller.
 */
package unnamed;

import android.view.View;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentCamera;

/** Camera page buttons, by kind: 0 stop, 1 start the preview, 2 switch to the next camera (kept as the chosen one). */
public final class ClickListener2 implements View.OnClickListener {
    public final SettingsFragmentCamera fragment;
    public final byte kind;

    public ClickListener2(SettingsFragmentCamera fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.stopPreview();
        } else if (kind == 1) {
            fragment.startPreview();
        } else {
            VoipEngine controller = fragment.getCameraController();
            List cameras = controller.getCameras();
            // Stops here when there are no cameras, which also keeps the modulo below from
            // dividing by zero.
            if (cameras.isEmpty()) return;
            // Wraps around: with two cameras and the second selected, (1 + 1) % 2 picks index 0;
            // an unlisted selection gives -1 + 1, the first camera.
            CallInfo2 next = (CallInfo2) cameras.get((cameras.indexOf(controller.selectCamera()) + 1) % cameras.size());
            // The preview is stopped before the id changes and started again only once every copy
            // of the id is updated.
            fragment.stopPreview();
            controller.selectedCameraId = next.cameraId;
            fragment.savedState = next.cameraId;
            CoreHelper.getCrashReporter().cameraId.setValue(next.cameraId);
            fragment.showCallName();
            fragment.startPreview();
        }
    }
}
