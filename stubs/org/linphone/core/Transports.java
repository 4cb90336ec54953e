// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class Transports implements Cloneable {
    /**
     * No socket is ever opened on these ports.
     */
    int udp = 5060;
    int tcp = 5060;
    int tls;

    public void setUdpPort(int port) { udp = port; }
    public void setTcpPort(int port) { tcp = port; }
    public void setTlsPort(int port) { tls = port; }
}
