// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class AuthInfo {
    private final String username;
    private final String password;
    private final String domain;

    /**
     * The password is kept, but there is no getPassword, unlike the SDK's AuthInfo.
     */
    AuthInfo(String username, String password, String domain) { this.username = username; this.password = password; this.domain = domain; }

    public String getUsername() { return username; }
    public String getDomain() { return domain; }
}
