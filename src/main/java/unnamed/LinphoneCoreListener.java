/*
 * Receives Linphone core events and forwards them to a LinphoneManager. Registration changes go to
 * its callbacks. Call state changes update its current and last call info and go to
 * surfaceListeners. Received DTMF codes go to dtmfListeners as one-character strings. Most events
 * are logged under the manager's tag. Each listener loop catches exceptions per listener, so one
 * failure does not stop the rest.
 */
package unnamed;

import java.util.ArrayList;

import org.linphone.core.Account;
import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.InfoMessage;
import org.linphone.core.RegistrationState;

public final class LinphoneCoreListener extends CoreListenerStub {
    public final LinphoneManager manager;

    public LinphoneCoreListener(LinphoneManager linphoneManager) {
        this.manager = linphoneManager;
    }

    @Override
    public final void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState registrationState, String str) {
        LinphoneManager linphoneManager = this.manager;
        // An account the manager does not know yields null; such a change is only logged, and no
        // callback runs.
        AccountInfo2 findAccountInfo = linphoneManager.findAccountInfo(account);
        LogUtil.debug(linphoneManager.logTag, "RegistrationState(" + (findAccountInfo != null ? findAccountInfo.getSipAddress() : null) + "): [" + registrationState + "] " + str);
        if (findAccountInfo != null) {
            ArrayList listeners = linphoneManager.callbacks;
            int size = listeners.size();
            int i = 0;
            // The size is read once before the loop, so listeners added during dispatch are not
            // reached.
            while (i < size) {
                Object o = listeners.get(i);
                i++;
                BiCallback callback = (BiCallback) o;
                try {
                    callback.call(findAccountInfo, str);
                } catch (Exception e) {
                    // A failing callback is recorded as the engine's last error, and the loop goes
                    // on to the next one.
                    VoipEngine.setLastError(linphoneManager, "  x: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onAudioDeviceChanged(Core core, AudioDevice audioDevice) {
        LogUtil.debug(this.manager.logTag, "AudioDeviceChanged: " + audioDevice.getDeviceName());
    }

    @Override
    public final void onAudioDevicesListUpdated(Core core) {
        LinphoneManager linphoneManager = this.manager;
        LogUtil.debug(linphoneManager.logTag, "AudioDevicesListUpdated");
        // Asks the manager to enumerate the audio devices again after the core reports that the
        // list changed.
        linphoneManager.enumerateAudioDevices();
    }

    @Override
    public final void onCallCreated(Core core, Call call) {
        LinphoneManager linphoneManager = this.manager;
        // Each new call resets the preview size to 0x0 and gets the manager's per-call event
        // listener before its info is taken.
        linphoneManager.previewSize.set(0, 0);
        call.addListener(linphoneManager.eventListener);
        CallInfo callInfo = linphoneManager.toCallInfo(call);
        linphoneManager.lastCallInfo = callInfo;
        LogUtil.debug(linphoneManager.logTag, "CallCreated: " + linphoneManager.lastCallInfo);
    }

    @Override
    public final void onCallStateChanged(Core core, Call call, Call.State state, String str) {
        LinphoneManager linphoneManager = this.manager;
        CallInfo callInfo = linphoneManager.toCallInfo(call);
        // Fills lastCallInfo only when nothing is remembered, so an existing entry is kept across
        // state changes until the call is gone.
        if (linphoneManager.lastCallInfo == null) {
            linphoneManager.lastCallInfo = callInfo;
        }
        LogUtil.debug(linphoneManager.logTag, "CallState: " + callInfo + " m=" + str);
        // currentCall follows every state. States mapped to case 1 (the call is gone) clear it and
        // the remembered call, so an ended call is no longer current.
        linphoneManager.currentCall = callInfo;
        switch (CallStatusSwitch.statusIndex[callInfo.state.ordinal()]) {
            case 1:
                linphoneManager.lastCallInfo = null;
                linphoneManager.currentCall = null;
                break;
            default:
                break;
        }
        ArrayList listeners = linphoneManager.surfaceListeners;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object o = listeners.get(i);
            i++;
            Step step = (Step) o;
            try {
                step.onCall(callInfo);
            } catch (Exception e) {
                // A failing listener must not stop the others.
            }
        }
    }

    @Override
    public final void onDtmfReceived(Core core, Call call, int i) {
        super.onDtmfReceived(core, call, i);
        // A DTMF code must fit in a Java char (0..65535). Any other code is rejected as an illegal
        // argument before logging or dispatch.
        if (i < 0 || i > 65535) {
            ExceptionHelpers.throwIllegalArgument(StringConcat.withNumber(i, "Invalid Char code: "));
            return;
        }
        // For example, code 53 becomes the string "5".
        String valueOf = String.valueOf((char) i);
        LogUtil.debug(this.manager.logTag, "ReceiveDtmf: " + valueOf + " [" + i + "]");
        ArrayList listeners = this.manager.dtmfListeners;
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            Object o = listeners.get(index);
            index++;
            BiCallback callback = (BiCallback) o;
            try {
                // Each DTMF listener gets the digit with a fixed second argument of 0.
                callback.call(valueOf, 0L);
            } catch (Exception e) {
                // A failing listener must not stop the others.
            }
        }
    }

    @Override
    public final void onInfoReceived(Core core, Call call, InfoMessage infoMessage) {
        super.onInfoReceived(core, call, infoMessage);
        LogUtil.debug(this.manager.logTag, "InfoReceived: " + infoMessage);
    }
}
