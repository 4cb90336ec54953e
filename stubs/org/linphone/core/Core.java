// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The in-process core: keeps accounts, calls and media settings, and reports changes to its listeners on the main looper. */
public class Core {
    private static final EnumSet<Call.State> NOT_CURRENT = EnumSet.of(Call.State.IncomingReceived, Call.State.PushIncomingReceived,
            Call.State.IncomingEarlyMedia, Call.State.Paused, Call.State.PausedByRemote, Call.State.End, Call.State.Error, Call.State.Released);
    private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LoggingService logging;
    final List<AuthInfo> authInfos = new ArrayList<>();
    private final Config config = new Config();
    private Transports transports = new Transports();
    private Account defaultAccount;
    private String userAgent;
    private boolean ringDuringEarlyMedia, sessionExpires, push, lime, rtpBundle;
    private boolean previewEnabled, captureEnabled, displayEnabled = true, micEnabled = true;
    private int sessionExpiresValue;
    private MediaEncryption encryption = MediaEncryption.None;
    private final PayloadType[] audioPayloads = { new PayloadType("opus", 48000), new PayloadType("G729", 8000),
            new PayloadType("PCMU", 8000), new PayloadType("PCMA", 8000) };
    private final PayloadType[] videoPayloads = { new PayloadType("H264", 90000), new PayloadType("VP8", 90000) };
    private VideoDefinition preferredDefinition = new VideoDefinition(640, 480, "vga");
    private float framerate;
    private final String[] videoDevices = { "Camera 1 (front)", "Camera 0 (back)", "StaticImage: Static picture" };
    private String videoDevice = videoDevices[0];
    private Object previewWindow, videoWindow;
    private VideoActivationPolicy videoPolicy = new VideoActivationPolicy();
    private final AudioDevice earpiece = new AudioDevice("Earpiece", AudioDevice.Type.Earpiece, AudioDevice.Capabilities.CapabilityPlay);
    private final AudioDevice speaker = new AudioDevice("Speaker", AudioDevice.Type.Speaker, AudioDevice.Capabilities.CapabilityPlay);
    private final AudioDevice microphone = new AudioDevice("Microphone", AudioDevice.Type.Microphone, AudioDevice.Capabilities.CapabilityRecord);
    private AudioDevice output = earpiece, input = microphone;
    private float micGain, playbackGain;

    Core(LoggingService logging) { this.logging = logging; }

    /**
     * Always returns this fixed string, unlike the SDK, which reports the version of the library
     * actually loaded.
     */
    public String getVersion() { return "5.3-standin"; }
    /**
     * Only writes a log line; no SIP stack or network transport is started, unlike the SDK core.
     */
    public int start() { logging.log(LogLevel.Message, "core started"); return 0; }
    public void stop() {
        for (Call c : calls) c.terminate();
        logging.log(LogLevel.Message, "core stopped");
    }
    public void addListener(CoreListener l) { listeners.add(l); }
    public void removeListener(CoreListener l) { listeners.remove(l); }
    /**
     * The user agent and the flags set below are only stored; nothing in this stub reads them,
     * whereas the SDK applies them to its SIP signalling.
     */
    public void setUserAgent(String name, String version) { userAgent = name + "/" + version; }

    public void setRingDuringIncomingEarlyMedia(boolean b) { ringDuringEarlyMedia = b; }
    public void setSessionExpiresEnabled(boolean b) { sessionExpires = b; }
    public void setSessionExpiresValue(int v) { sessionExpiresValue = v; }
    public void setPushNotificationEnabled(boolean b) { push = b; }
    public void setLimeX3DhEnabled(boolean b) { lime = b; }
    public void setMediaEncryption(MediaEncryption e) { encryption = e; }
    public void setRtpBundleEnabled(boolean b) { rtpBundle = b; }
    public Config getConfig() { return config; }
    public Transports getTransports() { return transports; }
    /**
     * The ports are never bound to any socket.
     */
    public void setTransports(Transports t) { transports = t; }

    public AccountParams createAccountParams() { return new AccountParams(); }
    public Account createAccount(AccountParams params) { return new Account(this, params); }
    public void addAuthInfo(AuthInfo info) { authInfos.add(info); }
    public Account getDefaultAccount() { return defaultAccount; }
    public void setDefaultAccount(Account account) { defaultAccount = account; }
    /**
     * Registration never leaves the process: with register enabled it always goes Progress then
     * Ok, whatever the server or identity, and never reaches Failed as the SDK can.
     */
    public int addAccount(Account account) {
        accounts.add(account);
        if (account.params.register) {
            register(account, RegistrationState.Progress, "Registration in progress");
            register(account, RegistrationState.Ok, "Registration successful");
        }
        return 0;
    }
    public void clearAccounts() {
        for (Account a : new ArrayList<>(accounts)) register(a, RegistrationState.Cleared, "Unregistration done");
        accounts.clear();
        defaultAccount = null;
    }
    void register(Account account, RegistrationState state, String message) {
        post(() -> {
            account.state = state;
            for (CoreListener l : listeners) l.onAccountRegistrationStateChanged(this, account, state, message);
        });
    }

    public PayloadType[] getAudioPayloadTypes() { return audioPayloads; }
    public PayloadType[] getVideoPayloadTypes() { return videoPayloads; }
    public void setPreferredVideoDefinitionByName(String name) {
        int[][] sizes = { {352, 288}, {640, 480}, {1280, 720}, {1920, 1080} };
        String[] names = { "cif", "vga", "720p", "1080p" };
        for (int i = 0; i < names.length; i++) if (names[i].equals(name)) preferredDefinition = new VideoDefinition(sizes[i][0], sizes[i][1], name);
    }
    public VideoDefinition getPreferredVideoDefinition() { return preferredDefinition; }
    public void setPreferredFramerate(float fps) { framerate = fps; }
    public String[] getVideoDevicesList() { return videoDevices.clone(); }
    public String getVideoDevice() { return videoDevice; }
    public int setVideoDevice(String device) { videoDevice = device; return 0; }
    public void setNativePreviewWindowId(Object window) { previewWindow = window; }
    /**
     * The window is only stored; no video is ever rendered into it or into the preview window.
     */
    public void setNativeVideoWindowId(Object window) { videoWindow = window; }
    public void setVideoPreviewEnabled(boolean b) { previewEnabled = b; }
    public void setVideoCaptureEnabled(boolean b) { captureEnabled = b; }
    public void setVideoDisplayEnabled(boolean b) { displayEnabled = b; }
    public VideoActivationPolicy getVideoActivationPolicy() { return videoPolicy.clone(); }
    public void setVideoActivationPolicy(VideoActivationPolicy policy) { videoPolicy = policy.clone(); }

    public AudioDevice[] getAudioDevices() { return new AudioDevice[] { earpiece, speaker, microphone }; }
    public AudioDevice getOutputAudioDevice() { return output; }
    public void setOutputAudioDevice(AudioDevice device) {
        if (device == null || device == output) return;
        output = device;
        post(() -> { for (CoreListener l : listeners) l.onAudioDeviceChanged(this, device); });
    }
    public AudioDevice getDefaultOutputAudioDevice() { return earpiece; }
    public void setInputAudioDevice(AudioDevice device) { if (device != null) input = device; }
    public AudioDevice getDefaultInputAudioDevice() { return microphone; }
    public float getMicGainDb() { return micGain; }
    public void setMicGainDb(float db) { micGain = db; }
    public float getPlaybackGainDb() { return playbackGain; }
    public void setPlaybackGainDb(float db) { playbackGain = db; }
    public boolean isMicEnabled() { return micEnabled; }
    public void setMicEnabled(boolean b) { micEnabled = b; }

    public CallParams createCallParams(Call call) {
        CallParams p = new CallParams();
        if (call != null) p.video = call.getRemoteParams().video;
        return p;
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        Call call = new Call(this, Call.Dir.Outgoing, address, params == null ? new CallParams() : params);
        calls.add(call);
        post(() -> { for (CoreListener l : listeners) l.onCallCreated(this, call); });
        change(call, Call.State.OutgoingInit, "Starting outgoing call", Call.State.OutgoingProgress, "Outgoing call in progress");
        // The call always stops at OutgoingRinging and never times out; it moves on only through
        // remoteAnswer, remoteDecline, remoteBusy or remoteHangUp.
        change(call, Call.State.OutgoingRinging, "Remote ringing", null, null);
        return call;
    }

    /** The far side places a call to us: X-SRC, X-UNIQUE-ID and other headers as given. */
    public Call receiveCall(String from, boolean video, Map<String, String> headers) {
        CallParams remote = new CallParams();
        remote.video = video;
        if (headers != null) remote.headers.putAll(headers);
        Call call = new Call(this, Call.Dir.Incoming, Factory.instance().createAddress(from), remote);
        calls.add(call);
        post(() -> { for (CoreListener l : listeners) l.onCallCreated(this, call); });
        change(call, Call.State.IncomingReceived, "Incoming call", null, null);
        return call;
    }

    public Call getCurrentCall() {
        for (Call c : calls) if (!NOT_CURRENT.contains(c.state)) return c;
        return null;
    }
    public Call[] getCalls() { return calls.toArray(new Call[0]); }
    public int getCallsNb() { return calls.size(); }

    /** Moves the call to the given states in turn, on the main looper, telling every listener. */
    int change(Call call, Call.State first, String message, Call.State then, String thenMessage) {
        for (Object[] step : new Object[][] { { first, message }, { then, thenMessage } }) {
            if (step[0] == null) continue;
            post(() -> {
                call.state = (Call.State) step[0];
                if (call.state == Call.State.Released) calls.remove(call);
                logging.log(LogLevel.Message, "call " + call.getCallLog().getCallId() + " -> " + call.state);
                for (CoreListener l : listeners) l.onCallStateChanged(this, call, call.state, (String) step[1]);
            });
        }
        return 0;
    }

    void post(Runnable r) { handler.post(r); }
}
