// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class InfoMessage {
    private final String content;
    public InfoMessage(String content) { this.content = content; }
    @Override public String toString() { return "InfoMessage[" + content + "]"; }
}
