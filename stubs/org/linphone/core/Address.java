// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

/**
 * Builds a sip: URI from fixed username, domain and port, adding a transport parameter unless the
 * transport is null or UDP.
 */
public class Address {
    private final String username;
    private final String domain;
    private final int port;
    private TransportType transport;

    Address(String username, String domain, int port) { this.username = username; this.domain = domain; this.port = port; }

    public String getUsername() { return username; }
    public String getDomain() { return domain; }
    public void setTransport(TransportType transport) { this.transport = transport; }
    public String asStringUriOnly() {
        return "sip:" + (username == null ? "" : username + "@") + domain + (port > 0 ? ":" + port : "")
                + (transport == null || transport == TransportType.Udp ? "" : ";transport=" + transport.name().toLowerCase());
    }
    @Override public String toString() { return asStringUriOnly(); }
}
