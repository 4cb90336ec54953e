// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class AccountParams {
    Address identity;
    Address server;
    boolean register;
    int expires = 3600;
    int publishExpires;

    public void setIdentityAddress(Address identity) { this.identity = identity; }
    public Address getIdentityAddress() { return identity; }
    public void setServerAddress(Address server) { this.server = server; }
    public void setRegisterEnabled(boolean register) { this.register = register; }
    /**
     * Stored only; this stub core never refreshes a registration when it expires.
     */
    public void setExpires(int expires) { this.expires = expires; }
    public void setPublishExpires(int publishExpires) { this.publishExpires = publishExpires; }
}
