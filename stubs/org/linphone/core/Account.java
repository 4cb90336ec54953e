// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class Account {
    final Core core;
    final AccountParams params;
    RegistrationState state = RegistrationState.None;

    Account(Core core, AccountParams params) { this.core = core; this.params = params; }

    public AccountParams getParams() { return params; }
    public RegistrationState getState() { return state; }

    /** The auth info whose domain is the account's server or identity domain. */
    public AuthInfo findAuthInfo() {
        for (AuthInfo info : core.authInfos) {
            String domain = info.getDomain();
            if (domain == null) continue;
            domain = domain.replaceFirst(":\\d+$", "");
            if ((params.server != null && domain.equals(params.server.getDomain()))
                    || (params.identity != null && domain.equals(params.identity.getDomain()))) return info;
        }
        return null;
    }

    public void pauseRegister() { core.register(this, RegistrationState.Cleared, "Unregistered"); }
}
