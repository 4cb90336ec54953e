/*
 * Maps Telecom's answer, reject, disconnect, hold and unhold requests onto the app's voip core,
 * which is fetched again for every request.
 */
package unnamed;

import android.telecom.Connection;
import org.linphone.core.Call;

/** A self-managed Telecom connection for one voip call; Telecom's requests go to the voip engine. */
public final class ConnectionEntry extends Connection {
    public String callId;

    public ConnectionEntry(String callId) {
        this.callId = callId;
        // Self-managed means the app shows its own call screen instead of the system one.
        setConnectionProperties(PROPERTY_SELF_MANAGED);
        setAudioModeIsVoip(true);
    }

    private static LinphoneManager engine() { return CoreHelper.getCoreContext().voipCore; }

    @Override
    public void onAnswer() { engine().answerCall(); }

    @Override
    public void onReject() { engine().hangup2("Telecom.Reject", CallStatus.Declined); }

    @Override
    public void onDisconnect() { engine().hangup2("Telecom.Disconnect", CallStatus.OK); }

    @Override
    public void onHold() {
        Call call = engine().findActiveCall();
        // With no active call, hold and unhold do nothing.
        if (call != null) call.pause();
    }

    @Override
    public void onUnhold() {
        Call call = engine().findActiveCall();
        if (call != null) call.resume();
    }
}
