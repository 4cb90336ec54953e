// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

/** Listener adapter: every callback does nothing unless overridden. */
public class CoreListenerStub implements CoreListener {
    @Override public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) { }
    @Override public void onAudioDeviceChanged(Core core, AudioDevice device) { }
    @Override public void onAudioDevicesListUpdated(Core core) { }
    @Override public void onCallCreated(Core core, Call call) { }
    @Override public void onCallStateChanged(Core core, Call call, Call.State state, String message) { }
    @Override public void onDtmfReceived(Core core, Call call, int dtmf) { }
    @Override public void onInfoReceived(Core core, Call call, InfoMessage message) { }
}
