// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

public class CallParams {
    MediaEncryption encryption = MediaEncryption.None;
    boolean video;
    boolean audio = true;
    MediaDirection videoDirection = MediaDirection.SendRecv;
    /**
     * There is no setter here: headers come only from Core.receiveCall, whereas the SDK offers
     * addCustomHeader.
     */
    final Map<String, String> headers = new HashMap<>();
    VideoDefinition received;

    public void setMediaEncryption(MediaEncryption encryption) { this.encryption = encryption; }
    public void setVideoEnabled(boolean video) { this.video = video; }
    public boolean isVideoEnabled() { return video; }
    public void setVideoDirection(MediaDirection direction) { videoDirection = direction; }
    public void setAudioEnabled(boolean audio) { this.audio = audio; }
    public String getCustomHeader(String name) { return headers.get(name); }
    public VideoDefinition getReceivedVideoDefinition() { return received; }
}
