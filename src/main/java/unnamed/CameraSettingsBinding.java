/*
 * Holds the camera settings page's views, taken once so that code reaches them by field.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.linphone.mediastream.video.capture.CaptureTextureView;

/** The views of the camera settings page. */
public final class CameraSettingsBinding {
    public final ConstraintLayout root;
    public final TextView nameView, statusView;
    /**
     * These are stored as plain View, so callers must cast them back to the FrameLayout,
     * CaptureTextureView, ImageView and Button types that the constructor takes.
     */
    public final View previewLayout, previewView, extraButton, leftButton, rightButton;

    /**
     * The constructor takes the concrete types, so a binding can only be built from views of the
     * right kinds.
     */
    public CameraSettingsBinding(ConstraintLayout root, TextView nameView, TextView statusView, FrameLayout previewLayout, CaptureTextureView previewView, ImageView extraButton, Button leftButton, Button rightButton) {
        this.root = root;
        this.nameView = nameView;
        this.statusView = statusView;
        this.previewLayout = previewLayout;
        this.previewView = previewView;
        this.extraButton = extraButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
