/*
 * Tracks the size of the video a Linphone call is receiving and reports changes to the
 * LinphoneManager. After each decoded frame it reads the received video definition. Only when the
 * width or height differs from the manager's stored previewSize does it update that Point in
 * place, log the size and call notifyState with it.
 */
package unnamed;

import android.graphics.Point;

import org.linphone.core.Call;
import org.linphone.core.CallListenerStub;
import org.linphone.core.VideoDefinition;

public final class VideoSizeListener extends CallListenerStub {
    public final LinphoneManager renderer;

    public VideoSizeListener(LinphoneManager renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onNextVideoFrameDecoded(Call call) {
        VideoDefinition videoDef = call.getCurrentParams().getReceivedVideoDefinition();

        if (videoDef == null) {
            return;
        }

        int newW = videoDef.getWidth();
        int newH = videoDef.getHeight();

        Point previewSize = renderer.previewSize;

        if (newW == previewSize.x && newH == previewSize.y) {
            return;
        }

        previewSize.set(newW, newH);

        String message = "VideoSizeChanged: " + newW + "x" + newH;
        Logger3.debug(renderer.logger, message);

        renderer.notifyState(false, newW, newH);
    }
}
