// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

import java.util.UUID;

public class CallLog {
    private final String callId = UUID.randomUUID().toString();
    private final long startDate = System.currentTimeMillis() / 1000;

    public String getCallId() { return callId; }
    public long getStartDate() { return startDate; }
}
