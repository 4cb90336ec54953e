/*
 * Performs one of four call-screen actions for a CallActivity, chosen by the mode byte. Mode 0
 * marks the view model as dialing and navigates to a fixed destination. Mode 1 delegates to
 * navigateToCall. Mode 2 places an outgoing SIP call through the activity's LinphoneManager, using
 * the remote address and the view model's video flag. Any other mode hangs up as a timeout and
 * finishes the activity. Mode 2 and the timeout mode need the activity's voipCore to be
 * initialised, or an uninitialised-property exception is thrown.
 */
package unnamed;

import org.linphone.core.Account;
import org.linphone.core.Address;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.core.MediaDirection;
import org.linphone.core.MediaEncryption;
import org.linphone.core.VideoActivationPolicy;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;

public final class CallActionRunnable implements Runnable {
    public final byte mode;
    public final CallActivity activity;

    public CallActionRunnable(CallActivity callActivity, byte b) {
        this.mode = b;
        this.activity = callActivity;
    }

    @Override
    public final void run() {
        int i;
        switch (this.mode) {
            case 0:
                CallActivity callActivity = this.activity;
                i = CallActivity.$stable;
                Logger3.log(callActivity.logger, "navigate to: nav_dial");
                // The flag is set before navigating because the timeout branch reads it to choose
                // NotAnswered.
                callActivity.getViewModel().dialing.setValue(Boolean.TRUE);
                callActivity.getNavController().navigate(2131231232, null, null);
                return;
            case 1:
                CallActivity callActivity2 = this.activity;
                i = CallActivity.$stable;
                callActivity2.navigateToCall();
                return;
            case 2:
                CallActivity callActivity3 = this.activity;
                LinphoneManager linphoneManager3 = callActivity3.voipCore;
                if (linphoneManager3 != null) {
                    Logger3 logger3 = linphoneManager3.logger;
                    String str = callActivity3.remoteAddress;
                    // Video is requested only when the LiveData holds exactly TRUE; null or FALSE
                    // both mean an audio-only call.
                    boolean booleanValue = Intrinsics.areEqual(callActivity3.getViewModel().isVideo.getValue(), Boolean.TRUE);
                    Core core = linphoneManager3.core;
                    Logger3.log(logger3, "call(" + str + ",v=" + booleanValue + ")");
                    String str2;
                    // Prefixes "sip:" when it is missing, so "100" becomes "sip:100" while
                    // "sip:100" is kept as is.
                    if (!StringExt.startsWith(str, "sip:", false)) {
                        str2 = "sip:".concat(str);
                    } else {
                        str2 = str;
                    }
                    // With no "@" in the URI, the domain of the default account's auth info is
                    // appended, turning "sip:100" into "sip:100@" plus that domain. With no
                    // default account, no auth info or an empty domain, the URI stays without a
                    // domain.
                    if (!StringParser.contains(str2, "@", false)) {
                        Account defaultAccount = core.getDefaultAccount();
                        AuthInfo findAuthInfo = defaultAccount == null ? null : defaultAccount.findAuthInfo();
                        String domain = findAuthInfo == null ? null : findAuthInfo.getDomain();
                        if (domain == null) {
                            domain = "";
                        }
                        if (domain.length() > 0) {
                            str2 = Strings.concat(str2, "@", domain);
                        }
                    }
                    // The rewritten URI is logged only when normalisation changed it.
                    if (!str2.equals(str)) {
                        Logger3.log(logger3, "  -> " + str2);
                    }
                    // A null address means the URI could not be parsed; the error is reported and
                    // no call is placed.
                    Address createAddress = Factory.instance().createAddress(str2);
                    if (createAddress != null) {
                        // The manager's configured microphone and playback gains are pushed to the
                        // core before the invite, each only when it differs from the core's
                        // current value.
                        if (linphoneManager3.micGain != core.getMicGainDb()) {
                            Logger3.log(logger3, "setup microphone gain: " + core.getMicGainDb() + " -> " + linphoneManager3.micGain);
                            core.setMicGainDb(linphoneManager3.micGain);
                        }
                        if (linphoneManager3.playbackGain != core.getPlaybackGainDb()) {
                            Logger3.log(logger3, "setup playback gain: " + core.getPlaybackGainDb() + " -> " + linphoneManager3.playbackGain);
                            core.setPlaybackGainDb(linphoneManager3.playbackGain);
                        }
                        // Parameters for the new call get encryption off, audio on and a
                        // send-receive video direction, with video enabled only for a video call;
                        // the core's video display and capture switches follow the same flag.
                        CallParams createCallParams = core.createCallParams((Call) null);
                        if (createCallParams != null) {
                            createCallParams.setMediaEncryption(MediaEncryption.None);
                            core.setVideoDisplayEnabled(booleanValue);
                            core.setVideoCaptureEnabled(booleanValue);
                            createCallParams.setVideoEnabled(booleanValue);
                            createCallParams.setVideoDirection(MediaDirection.SendRecv);
                            createCallParams.setAudioEnabled(true);
                            if (booleanValue) {
                                // For video calls the core's activation policy is cloned, set to
                                // initiate and accept video automatically, and written back to the
                                // core.
                                VideoActivationPolicy clone = core.getVideoActivationPolicy().clone();
                                if (clone != null) {
                                    clone.setAutomaticallyInitiate(true);
                                    clone.setAutomaticallyAccept(true);
                                    core.setVideoActivationPolicy(clone);
                                } else {
                                    throw null;
                                }
                            }
                            Logger3.log(logger3, "invite(" + createAddress + ")");
                            // The resulting call, or null, is logged through toCallInfo.
                            Call inviteAddressWithParams = core.inviteAddressWithParams(createAddress, createCallParams);
                            Logger3.log(logger3, "  -> " + (inviteAddressWithParams != null ? linphoneManager3.toCallInfo(inviteAddressWithParams) : null));
                        } else {
                            ErrorReporter.error("error at create call params");
                        }
                    } else {
                        ErrorReporter.error("uri parsing error");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("voipCore");
                    throw null;
                }
                return;
            default:
                CallActivity callActivity4 = this.activity;
                LinphoneManager linphoneManager4 = callActivity4.voipCore;
                if (linphoneManager4 != null) {
                    // Hangs up with reason "Call.Timeout", using NotAnswered while the view model
                    // still reports dialing and TemporarilyUnavailable otherwise, then closes the
                    // activity.
                    linphoneManager4.hangup2("Call.Timeout", Intrinsics.areEqual(callActivity4.getViewModel().dialing.getValue(), Boolean.TRUE) ? CallStatus.NotAnswered : CallStatus.TemporarilyUnavailable);
                    callActivity4.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("voipCore");
                throw null;
        }
    }
}
