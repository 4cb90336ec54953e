// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class PayloadType {
    private final String mimeType;
    private final int clockRate;
    private boolean enabled = true;
    private String recvFmtp;
    private String sendFmtp;

    PayloadType(String mimeType, int clockRate) { this.mimeType = mimeType; this.clockRate = clockRate; }

    public String getMimeType() { return mimeType; }
    public int getClockRate() { return clockRate; }
    public int enable(boolean enabled) { this.enabled = enabled; return 0; }
    public boolean enabled() { return enabled; }
    public void setRecvFmtp(String fmtp) { recvFmtp = fmtp; }
    /**
     * The fmtp strings are stored and never used in any negotiation.
     */
    public void setSendFmtp(String fmtp) { sendFmtp = fmtp; }
    @Override public String toString() { return mimeType + "/" + clockRate + (enabled ? "" : " (off)"); }
}
