// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

import android.os.SystemClock;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A call of the in-process core. The far side is played by remoteAnswer/remoteDecline/remoteBusy/remoteHangUp. */
public class Call {
    public enum State {
        Idle, IncomingReceived, PushIncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia,
        Connected, StreamsRunning, Pausing, Paused, Resuming, Referred, Error, End, PausedByRemote, UpdatedByRemote,
        IncomingEarlyMedia, Updating, Released, EarlyUpdatedByRemote, EarlyUpdating
    }
    public enum Dir { Outgoing, Incoming }

    private final Core core;
    private final Dir dir;
    private final Address remote;
    private final CallLog log = new CallLog();
    private final List<CallListener> listeners = new CopyOnWriteArrayList<>();
    final CallParams remoteParams;
    final CallParams currentParams = new CallParams();
    State state = State.Idle;
    private Reason reason = Reason.None;
    private long connectedAt;
    private AudioDevice output;

    Call(Core core, Dir dir, Address remote, CallParams remoteParams) {
        this.core = core;
        this.dir = dir;
        this.remote = remote;
        this.remoteParams = remoteParams;
        currentParams.video = remoteParams.video;
    }

    public void addListener(CallListener listener) { listeners.add(listener); }
    public State getState() { return state; }
    public Dir getDir() { return dir; }
    public Reason getReason() { return reason; }
    public CallLog getCallLog() { return log; }
    public Address getRemoteAddress() { return remote; }
    public CallParams getRemoteParams() { return remoteParams; }
    public CallParams getCurrentParams() { return currentParams; }
    public int getDuration() { return connectedAt == 0 ? 0 : (int) ((SystemClock.elapsedRealtime() - connectedAt) / 1000); }
    public AudioDevice getOutputAudioDevice() { return output == null ? core.getOutputAudioDevice() : output; }
    public void setOutputAudioDevice(AudioDevice device) { output = device; core.setOutputAudioDevice(device); }
    public void setInputAudioDevice(AudioDevice device) { core.setInputAudioDevice(device); }

    public int acceptWithParams(CallParams params) {
        if (dir != Dir.Incoming || state != State.IncomingReceived) return -1;
        if (params != null) currentParams.video = params.video && remoteParams.video;
        connect();
        return 0;
    }

    /** Ending a call that still rings here declines it, as the SDK does. */
    public int terminate() { return finish(State.End, state == State.IncomingReceived ? Reason.Declined : Reason.None, "Call terminated"); }
    public int decline(Reason why) { return state == State.IncomingReceived ? finish(State.End, why, "Call declined") : -1; }
    /**
     * Unlike the SDK, no state check is made, so even a call that is not running is moved to
     * Pausing and Paused.
     */
    public int pause() { return core.change(this, State.Pausing, "Pausing", State.Paused, "Paused"); }
    public int resume() { return state == State.Paused ? core.change(this, State.Resuming, "Resuming", State.StreamsRunning, "Streams running") : -1; }

    /** The far side answers an outgoing call. */
    public void remoteAnswer() { connect(); }
    /** The far side declines. */
    public void remoteDecline() { finish(State.End, Reason.Declined, "Call declined"); }
    /** The far side is busy. */
    public void remoteBusy() { finish(State.Error, Reason.Busy, "Busy here"); }
    /** The far side hangs up; before the answer the SDK gives NotAnswered ("Incoming call cancelled"). */
    public void remoteHangUp() { finish(State.End, state == State.IncomingReceived ? Reason.NotAnswered : Reason.None, "Call ended by remote"); }

    private void connect() {
        core.change(this, State.Connected, "Connected", State.StreamsRunning, "Streams running");
        core.post(() -> {
            connectedAt = SystemClock.elapsedRealtime();
            // There is no real media: a video call gets one fixed 640x480 received definition and
            // a single frame-decoded callback, whatever the preferred definition.
            if (currentParams.video) {
                currentParams.received = new VideoDefinition(640, 480, "vga");
                for (CallListener l : listeners) l.onNextVideoFrameDecoded(this);
            }
        });
    }

    private int finish(State last, Reason why, String message) {
        if (state == State.Released) return -1;
        reason = why;
        core.change(this, last, message, State.Released, "Call released");
        return 0;
    }
}
