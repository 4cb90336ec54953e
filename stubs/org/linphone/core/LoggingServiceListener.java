// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public interface LoggingServiceListener {
    void onLogMessageWritten(LoggingService service, String domain, LogLevel level, String message);
}
