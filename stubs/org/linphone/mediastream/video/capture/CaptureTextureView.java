// Stand-in for the Linphone SDK's camera preview view (org.linphone.mediastream), which no registry serves.
package org.linphone.mediastream.video.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A plain TextureView; unlike the SDK view, it never resizes itself to the camera's aspect ratio.
 */
public class CaptureTextureView extends TextureView {
    public CaptureTextureView(Context context) { super(context); }
    public CaptureTextureView(Context context, AttributeSet attrs) { super(context, attrs); }
    public CaptureTextureView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
