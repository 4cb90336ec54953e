// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

/** Listener adapter: every callback does nothing unless overridden. */
public class CallListenerStub implements CallListener {
    @Override public void onNextVideoFrameDecoded(Call call) { }
}
