/*
 * Ties the video call screen's two TextureViews to the fragment. When a surface appears, the
 * fragment's matching ready flag is set and its preview or remote video starts. When the surface
 * is destroyed, the flag is cleared and that stream stops. Kind 0 serves the own camera preview
 * and any other kind serves the remote video.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallVideoFragment;

/** Follows a video surface of the video call screen: 0 the own camera preview, 1 the remote video. */
public final class CallVideoTextureListener implements TextureView.SurfaceTextureListener {
    public final CallVideoFragment fragment;
    public final byte kind;

    public CallVideoTextureListener(CallVideoFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (kind == 0) {
            // The flag is set before starting so that the start call sees a ready surface.
            fragment.isPreviewSurfaceReady = true;
            fragment.startPreview();
        } else {
            fragment.isVideoSurfaceReady = true;
            fragment.startVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (kind == 0) {
            // The flag is cleared first, so the fragment already sees the surface as gone while it
            // stops.
            fragment.isPreviewSurfaceReady = false;
            fragment.stopPreview();
        } else {
            fragment.isVideoSurfaceReady = false;
            fragment.stopVideo();
        }
        // Returning true lets TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
}
