// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

/**
 * Only a few of the SDK's callbacks are declared, and this core never fires the DTMF, INFO or
 * device-list callbacks.
 */
public interface CoreListener {
    void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message);
    void onAudioDeviceChanged(Core core, AudioDevice device);
    void onAudioDevicesListUpdated(Core core);
    void onCallCreated(Core core, Call call);
    void onCallStateChanged(Core core, Call call, Call.State state, String message);
    void onDtmfReceived(Core core, Call call, int dtmf);
    void onInfoReceived(Core core, Call call, InfoMessage message);
}
