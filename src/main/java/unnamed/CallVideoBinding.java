/*
 * A plain holder of the video call screen's views, all final and set once. It keeps two video
 * surfaces: previewTexture, Linphone's CaptureTextureView inside previewLayout, and videoTexture,
 * a plain TextureView inside videoLayout.
 */
package unnamed;

import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.linphone.mediastream.video.capture.CaptureTextureView;

/** Views of the video call screen (fragment_call_video). */
public final class CallVideoBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView speakerButton, cameraButton, hangupButton, micButton;
    public final TextView titleView, subtitleView, statusView;
    public final FrameLayout panelLayout, previewLayout, videoLayout;
    public final CaptureTextureView previewTexture;
    public final TextureView videoTexture;

    /**
     * After the root, the parameters come in this order: speaker, title, camera, subtitle, hangup,
     * mic, panel, preview layout, preview texture, status, video layout, video texture. This is
     * not the field grouping, and several parameters share a type, so swapped arguments still
     * compile.
     */
    public CallVideoBinding(ConstraintLayout rootLayout, ImageView speakerButton, TextView titleView, ImageView cameraButton, TextView subtitleView, ImageView hangupButton, ImageView micButton, FrameLayout panelLayout, FrameLayout previewLayout, CaptureTextureView previewTexture, TextView statusView, FrameLayout videoLayout, TextureView videoTexture) {
        this.rootLayout = rootLayout;
        this.speakerButton = speakerButton;
        this.titleView = titleView;
        this.cameraButton = cameraButton;
        this.subtitleView = subtitleView;
        this.hangupButton = hangupButton;
        this.micButton = micButton;
        this.panelLayout = panelLayout;
        this.previewLayout = previewLayout;
        this.previewTexture = previewTexture;
        this.statusView = statusView;
        this.videoLayout = videoLayout;
        this.videoTexture = videoTexture;
    }
}
