// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

import android.content.Context;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Factory {
    private static final Factory INSTANCE = new Factory();
    private static final Pattern SIP = Pattern.compile("(sips?):(?:([^@;\\s]+)@)?([A-Za-z0-9.\\-]+)(?::(\\d+))?((?:;[^;\\s]+)*)");
    final LoggingService logging = new LoggingService();

    public static Factory instance() { return INSTANCE; }
    public void setLoggerDomain(String domain) { logging.domain = domain; }
    public LoggingService getLoggingService() { return logging; }
    /**
     * All three arguments are ignored, so no configuration file is read, unlike the SDK.
     */
    public Core createCore(String config, String factoryConfig, Context context) { return new Core(logging); }

    /** Parses sip:[user@]host[:port][;params]; null for anything else, as the SDK gives. */
    public Address createAddress(String uri) {
        if (uri == null) return null;
        Matcher m = SIP.matcher(uri.trim());
        if (!m.matches()) return null;
        Address a = new Address(m.group(2), m.group(3), m.group(4) == null ? 0 : Integer.parseInt(m.group(4)));
        Matcher t = Pattern.compile(";transport=(\\w+)").matcher(m.group(5));
        if (t.find()) {
            for (TransportType type : TransportType.values()) if (type.name().equalsIgnoreCase(t.group(1))) a.setTransport(type);
        }
        return a;
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain, String algorithm) {
        // The userid, ha1, realm and algorithm arguments are dropped here, while the SDK keeps
        // them in the AuthInfo.
        return new AuthInfo(username, passwd, domain);
    }
}
