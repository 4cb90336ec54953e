// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class VideoActivationPolicy implements Cloneable {
    private boolean initiate;
    private boolean accept;

    /**
     * The Core stores this policy but never consults it when a call starts or is answered.
     */
    public void setAutomaticallyInitiate(boolean initiate) { this.initiate = initiate; }
    public void setAutomaticallyAccept(boolean accept) { this.accept = accept; }
    @Override public VideoActivationPolicy clone() {
        VideoActivationPolicy p = new VideoActivationPolicy();
        p.initiate = initiate;
        p.accept = accept;
        return p;
    }
}
