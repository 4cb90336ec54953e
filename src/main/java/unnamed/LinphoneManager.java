/*
 * Wraps a Linphone Core as a VoipEngine backend. The constructor configures logging, SIP
 * transports, media and video settings once, and addAccount then registers a SIP account and
 * narrows the enabled audio and video codecs using the engine's codec lists. Answering, hanging
 * up, audio routing and call snapshots all locate their call through findActiveCall, and
 * toCallInfo turns a Linphone Call into the engine's CallInfo. Audio devices are enumerated into
 * inherited lists and switched either on a call or on the whole core. Logs live in a "log"
 * directory under the app data dir; rotateLogs zips the live log and shifts archives through
 * numbered slots, and stop tears the core down.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.linphone.core.Account;
import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.core.LogLevel;
import org.linphone.core.LoggingService;
import org.linphone.core.MediaDirection;
import org.linphone.core.MediaEncryption;
import org.linphone.core.Reason;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

public final class LinphoneManager extends VoipEngine {

    public final BackendType backend = BackendType.Linphone;

    /**
     * Prefix shared by the logger domain, the live log file, the zip and each numbered archive,
     * which is how listLogFiles finds all of them by name.
     */
    public final String logDomain = "linphone";
    /**
     * Directory "log" under the app data dir; every log, zip and archive path is resolved against
     * it.
     */
    public final File logDir;
    public final String logFileName = "linphone.log";

    /**
     * The one core created in the constructor; all call, account, device and video operations go
     * through it.
     */
    public final Core core;
    public final LinphoneCoreListener coreListener;
    public final LoggingService loggingService;
    public final VideoSizeListener eventListener;
    /**
     * Reset to false by stop once the core has been stopped.
     */
    public boolean started;
    /**
     * Native window handed to the core for the camera preview by isSupported; stop drops the
     * reference.
     */
    public Object previewWindow;
    public final Point previewSize;
    public Object callbackHandle;
    /**
     * When set, its callUid and source take precedence over the X-UNIQUE-ID and X-SRC headers in
     * toCallInfo.
     */
    public CallInfo lastCallInfo;
    public int answerState;
    /** The device rotation that the answering screen gives the call (CallActivity.prepareAnswer); answerCall applies it once. */
    public int answerParams;

    /**
     * Configures the core in a fixed order: a static black image, then logging, then the core
     * itself, then SIP, transport and video settings, then the listener objects. It does not start
     * the core.
     */
    public LinphoneManager(Context context) {
        super(context);

        logDir = new File(context.getDataDir(), "log");

        var factory = Factory.instance();

        // A 16x16 black JPEG at quality 10 is written once into the cache and later set as the
        // video static_image. Any failure while writing is swallowed, so the path is configured
        // even when no file was produced.
        var pic = new File(context.getCacheDir(), "black.jpg");

        if(!pic.exists()){
            try {
                var w = 16; var h = 16;
                var bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                bitmap.eraseColor(Color.BLACK);
                var stream = new FileOutputStream(pic);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
                stream.close();
            }catch (Exception ignored){}
        }

        var staticPicture = pic.getPath();

        // Logging is set up before createCore runs. It writes Debug-level output to linphone.log
        // in logDir with a size limit of 10,000,000 and also passes it to a TaggedDispatcher bound
        // to this engine.
        factory.setLoggerDomain(logDomain);
        var loggingService = factory.getLoggingService();
        this.loggingService = loggingService;
        loggingService.setLogLevel(LogLevel.Debug);
        loggingService.setLogFile(logDir.getPath(), logFileName, 10_000_000);
        loggingService.addListener(new TaggedDispatcher(this, (byte) 8));

        core = factory.createCore(null, null, context);

        var initMsg = Strings.concatWith("init [ver=", core.getVersion(), "]");
        Logger3.log(logger, initMsg);
        core.setRingDuringIncomingEarlyMedia(false);
        // SIP session timers are enabled with a 180 second interval. Early media is turned off
        // below for both call directions, so no remote media plays before a call is answered.
        core.setSessionExpiresEnabled(true);
        core.setSessionExpiresValue(180);
        core.setPushNotificationEnabled(false);
        core.getConfig().setBool("lime", "enabled", false);
        core.getConfig().setBool("video", "auto_resize_preview_to_keep_ratio", true);
        core.getConfig().setBool("video", "automatically_initiate", true);
        core.getConfig().setBool("video", "automatically_accept", true);
        core.getConfig().setBool("audio","android_pause_calls_when_audio_focus_lost", false);
        core.getConfig().setBool("sip", "incoming_calls_early_media", false);
        core.getConfig().setBool("sip", "outgoing_calls_early_media", false);
        var transports = core.getTransports();
        // The UDP port is 50600 plus generator.nextInt(100); for example, a draw of 37 gives
        // 50637. TLS and TCP get port 0, which in Linphone disables those transports.
        transports.setUdpPort(50_600 + Limits.generator.nextInt(100));
        transports.setTlsPort(0);
        transports.setTcpPort(0);
        core.setTransports(transports);
        core.setLimeX3DhEnabled(false);
        // Media encryption, LIME and RTP bundling are all turned off here, and answerCall sets no
        // encryption again on each accepted call's params.
        core.setMediaEncryption(MediaEncryption.None);
        core.setRingDuringIncomingEarlyMedia(false);
        core.setRtpBundleEnabled(false);
        core.getConfig().setString("video", "static_image", staticPicture);

        coreListener = new LinphoneCoreListener(this);

        previewSize = new Point(0, 0);
        eventListener = new VideoSizeListener(this);
    }

    /**
     * Starts the camera preview in the given window and returns whether a camera was available.
     * When selectCamera finds none, it returns false after only storing the window. Otherwise it
     * switches the core's video device, reports the preview size through notifyState, and enables
     * preview and capture.
     */
    @Override
    public boolean isSupported(Object previewWindow) {
        Logger3.log(logger, "start preview");
        this.previewWindow = previewWindow;

        var rec = selectCamera();

        if(rec == null){
            Logger3.log(logger, "  x: no camera");
            return false;
        }

        Logger3.log(logger, "Camera: " + rec);
        var selected = selectedCameraIndex;

        var found = (String)null;
        // Picks the first core video device whose name contains "front" for a front-facing camera,
        // or "back" otherwise. If no name matches, found stays null and is compared with the
        // current device like any other value.
        var devices = core.getVideoDevicesList();
        for (var dev : devices) {
            if(rec.isFrontFacing() && StringParserKt.contains(dev,"front", true)) {
                found = dev;
                break;
            }
            if(!rec.isFrontFacing() && StringParserKt.contains(dev,"back", true)) {
                found = dev;
                break;
            }
        }

        var current = core.getVideoDevice();
        Logger3.log(logger, current + " -> " + found);
        if(!og0.f(current, found)) {
            core.setVideoDevice(found);
        }

        int w = rec.width;
        int h = rec.height;

        var it = new Point(w, h);
        var rot = rec.rotation;
        // The swap applies only when selectedCameraIndex is 0. For example, a 640x480 camera at
        // rotation 90 is reported as 480x640 under index 0, while under another index it stays
        // 640x480.
        var loosef = selected == 0;
        // swap width and height for a rotated camera
        if((rot == 90 || rot == 270) && loosef) {
            it.set(it.y, it.x);
        }

        notifyState(true, it.x, it.y);

        // The window id is set before preview and capture are enabled, so the core has a surface
        // to render into when the preview starts.
        core.setNativePreviewWindowId(previewWindow);
        core.setVideoPreviewEnabled(true);
        core.setVideoCaptureEnabled(true);

        return true;
    }

    /**
     * Returns every file in logDir whose name starts with "linphone": the live log, linphone.zip
     * and each linphone.N.zip archive. Returns null when listFiles does, for example when the
     * directory does not exist.
     */
    public ArrayList listLogFiles(){
        var out = logDir.listFiles();
        if (out == null) {
            return null;
        }
        var acc = new ArrayList<File>();
        for(var file : out){
            if(StringUtils.startsWith(file.getName(), logDomain, false)){
                acc.add(file);
            }
        }
        return acc;
    }

    /**
     * Zips the live log into linphone.zip, deletes the live log, points the logging service at a
     * fresh linphone.log and shifts the zip into the archive slots, writing a line-by-line report
     * into sb. Does nothing when the log directory cannot be listed. Any exception stops the
     * sequence and is recorded as an "X:" line in sb.
     */
    public void rotateLogs(StringBuilder sb){
        var dir = logDir;
        var logs = listLogFiles();

        if(logs == null){
            return;
        }

        var ln = "\n";
        if(sb.length() > 0) {
            sb.append(ln);
        }
        // The reported count is taken before rotation and includes earlier zips and archives, not
        // only the live log.
        sb.append("Clear core log: " + logs.size() + " files");


        if(sb.length() > 0) {
            sb.append(ln);
        }
        var name = logFileName;
        sb.append(name + " rotate ...");

        try {
            var zip = zipLogFile();
            sb.append(ln + "  zip -> " + zip.getName());

            var len = zip.length();

            sb.append(" [" + len + "]");

            // A zip under 100 bytes counts as holding no log. When linphone.log is missing,
            // zipLogFile writes an archive with no entries, which is only the 22-byte end record,
            // so nothing is deleted or rotated.
            if(len < 100) {
                sb.append(ln + "  x: too small -> skip");
                return;
            }

            var original = new File(dir, name);

            var resul = original.delete();

            sb.append(ln + "  del " + original.getName() + " : " + resul);

            // Issuing setLogFile again after the delete makes the logging service write to a new
            // linphone.log, with the same size limit as in the constructor.
            loggingService.setLogFile(dir.getPath(), logFileName, 10_000_000);

            rotateFile(zip, 0,sb);
        }catch(Exception e){
            sb.append(ln + "  X: " + e);
        }
    }

    /**
     * Writes linphone.zip in logDir holding one entry for linphone.log, replacing any earlier zip,
     * and returns it. The zip is created even when the log is missing, and any error is rethrown
     * unchecked.
     */
    public File zipLogFile() {
        try {
            var org = new File(logDir, logFileName);

            var dest = new File(logDir, Strings.concat(logDomain, ".zip"));

            if(dest.exists()){
                dest.delete();
            }

            var input = new String[]{ org.getPath() };

            FileOutputStream destStream = new FileOutputStream(dest);

            var bos = new BufferedOutputStream(destStream);

            try (var zos = new ZipOutputStream(bos)) {
                for(var element : input)  {
                    var buffer = new byte[4096];

                    var original = element;

                    var originFile = new File(original);
                    if (!originFile.exists()) {
                        break;
                    }

                    var fi = new FileInputStream(original);
                    try (var origin = new BufferedInputStream(fi, 4096)) {
                        // The entry name keeps only the part of the path after the slash position
                        // that StringParserKt.indexOf returns, not the whole path.
                        var idChrr = StringParserKt.indexOf(6, original, "/");

                        var relativeEntry = original.substring(idChrr + 1);

                        var zEntry = new ZipEntry(relativeEntry);
                        zos.putNextEntry(zEntry);
                        // Copies in 4096-byte chunks until read returns -1 at end of file. The
                        // try-with-resources blocks close the input and finish the zip even when a
                        // write throws.
                        while (true) {
                            var count = origin.read(buffer, 0, 4096);
                            if (count == -1) {
                                break;
                            }
                            zos.write(buffer, 0, count);
                        }
                    }
                }
            }

            return dest;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Moves toBeRotated into slot linphone.<ixxx>.zip, first pushing any file already in that slot
     * to the next slot by recursion. At slot 9 an occupant is deleted instead, so at most ten
     * archives exist, linphone.0.zip to linphone.9.zip. For example, with slots 0 and 1 taken, a
     * new zip causes 1 to be renamed to 2, then 0 to 1, then the zip to 0.
     */
    public void rotateFile(File toBeRotated, int ixxx, StringBuilder sb){
        var locale = Locale.ROOT;
        var pat = Strings.concat(logDomain, ".%d.zip");

        // Locale.ROOT keeps the slot number in ASCII digits whatever the device locale is.
        var format = String.format(locale, pat, Arrays.copyOf(new Object[]{ixxx}, 1));
        var nextF = new File(logDir, format);

        sb.append("\n  rot " + toBeRotated.getName() + " -> " + nextF.getName());

        if(nextF.exists()){
            if(ixxx >= 9){
                var deletedName = nextF.getName();
                var deleted = nextF.delete();
                sb.append("\n  del " + deletedName + " : " + deleted);
            }else{
                rotateFile(nextF, ixxx+1, sb);
            }
        }

        var oldName = toBeRotated.getName();
        var newName = nextF.getName();
        // The result of renameTo is only reported in sb; a failed rename leaves the file where it
        // was and does not stop the caller.
        var renamed = toBeRotated.renameTo(nextF);
        sb.append(Strings.builder("\n  ren ",oldName, " -> ",newName," : ").append(renamed).toString());
    }

    /**
     * Shuts the engine down. It clears the engine's account list and preview window, pauses the
     * default account's registration before removing the listener and all core accounts, then
     * stops the core. The name is only logged.
     */
    public void stop(String name) {
        Logger3.log(logger, Strings.concatWith("stop [", name, "]"));

        accounts.clear();
        previewWindow = null;

        var coreRef = core;
        var account = coreRef.getDefaultAccount();
        if (account != null) {
            account.pauseRegister();
        }
        coreRef.removeListener(coreListener);
        coreRef.clearAccounts();
        coreRef.stop();
        started = false;
    }

    /**
     * Returns a CallInfo snapshot of the call findActiveCall picks, or null when the core has no
     * calls.
     */
    @Override
    public CallInfo getSurface(){
        var callOpt = findActiveCall();
        if(callOpt != null) {
            return toCallInfo(callOpt);
        }else{
            return null;
        }
    }

    /**
     * Looks up the engine's AccountInfo2 for the core's default account through findAccountInfo,
     * which also refreshes its state. Returns null when there is no default account or no matching
     * entry.
     */
    @Override
    public AccountInfo2 getCurrentAccount(){
        var account = core.getDefaultAccount();
        return findAccountInfo(account);
    }

    /**
     * Maps each Linphone device type to the CallRoute constant of the same name; any other type,
     * including Unknown, becomes CallRoute.Unknown.
     */
    public static CallRoute mapDeviceType(AudioDevice.Type type){
        switch(type){
            case Headphones: return CallRoute.Headphones;
            case Headset: return CallRoute.Headset;
            case Microphone: return CallRoute.Microphone;
            case Earpiece: return CallRoute.Earpiece;
            case Speaker: return CallRoute.Speaker;
            case Bluetooth: return CallRoute.Bluetooth;
            case BluetoothA2DP: return CallRoute.BluetoothA2DP;
            case AuxLine: return CallRoute.AuxLine;
            case GenericUsb: return CallRoute.GenericUsb;
            case HearingAid: return CallRoute.HearingAid;
            case Telephony: return CallRoute.Telephony;
            default: return CallRoute.Unknown;
        }
    }

    /**
     * Rebuilds three inherited lists from the core's audio devices. Play-capable devices go to
     * audioOutputDevices, record-capable ones go to activeCalls, and the distinct AudioRoute of
     * each output goes to completedCalls. All three are cleared first, so a repeated call replaces
     * the lists rather than appending.
     */
    public void enumerateAudioDevices() {
        Logger3.log(logger, "enum audio devices");

        audioOutputDevices.clear();
        activeCalls.clear();
        completedCalls.clear();

        var audioRoutes = completedCalls;

        var devices = core.getAudioDevices();

        for (var audioDevice : devices) {
            var name = audioDevice.getDeviceName();
            var driver = audioDevice.getDriverName();
            var deviceType = audioDevice.getType();

            var route = mapDeviceType(deviceType);
            var entry = new AudioDeviceEntry(name, driver, route);

            var cap = audioDevice.getCapabilities();

            // Capabilities are compared for equality, so a device whose value is neither play
            // alone nor record alone reaches the last branch and is only logged.
            if(cap == AudioDevice.Capabilities.CapabilityPlay) {
                audioOutputDevices.add(entry);
                Logger3.log(logger, "  out: " + entry);

                var callRoute = route;
                var route2 = SystemServiceProvider.toAudioRoute(callRoute);
                // Several outputs can share a route, such as two Bluetooth devices; the contains
                // check keeps one entry per route.
                if (!audioRoutes.contains(route2)) {
                    audioRoutes.add(route2);
                    Logger3.log(logger, "  route: " + route2);
                }
            }else if(cap == AudioDevice.Capabilities.CapabilityRecord){
                activeCalls.add(entry);
                Logger3.log(logger, "  in: " + entry);
            }else{
                Logger3.log(logger, "  x: " + entry);
            }
        }

        var devicesCount = audioOutputDevices.size();
    }

    /**
     * Reports the route of the active call's output device when there is a call that has one,
     * otherwise the core's output device. With neither, null is passed to toAudioRoute.
     */
    public AudioRoute getOutputAudioRoute(){
        var callOpt = findActiveCall();

        var callRoute = (AudioDeviceEntry)null;

        AudioDevice callDevice;
        if(callOpt != null && (callDevice = callOpt.getOutputAudioDevice()) != null) {
            var name = callDevice.getDeviceName();
            var driver = callDevice.getDriverName();
            var type = callDevice.getType();
            var route = mapDeviceType(type);
            callRoute = new AudioDeviceEntry(name, driver, route);
        }else{
            var audioDevice = core.getOutputAudioDevice();
            if(audioDevice != null) {
                var name = audioDevice.getDeviceName();
                var driver = audioDevice.getDriverName();
                var type = audioDevice.getType();
                var route = mapDeviceType(type);
                callRoute = new AudioDeviceEntry(name, driver, route);
            }
        }

        var call = callRoute != null? callRoute.route : null;
        var rel = SystemServiceProvider.toAudioRoute(call);
        return rel;
    }

    /**
     * Chooses output and input devices by route ordinal. Ordinal 1 gives earpiece output with
     * microphone input, 2 gives speaker with microphone, and 3 gives Bluetooth for both. Any other
     * ordinal uses the core's default devices. The choice goes to the active call when there is
     * one, otherwise to the core.
     */
    public void setAudioRoute(AudioRoute audioRoute){
        var msg = "set audio route: " + audioRoute;
        var log = logger;
        Logger3.log(log, msg);
        var routeOrdinal = audioRoute.ordinal();
        var type = (routeOrdinal == 1 ? AudioDevice.Type.Earpiece
                : (routeOrdinal == 2 ? AudioDevice.Type.Speaker
                : (routeOrdinal == 3 ? AudioDevice.Type.Bluetooth : AudioDevice.Type.Unknown)));

        var core = this.core;
        // Takes the first play-capable device of the wanted type. When none exists, out is null
        // and the default output device is used below; for example, asking for Bluetooth with no
        // Bluetooth device present falls back to the default.
        var out = type == AudioDevice.Type.Unknown ? null : Arrays.stream(core.getAudioDevices()).filter(d ->
                (d.getCapabilities() == AudioDevice.Capabilities.CapabilityPlay) &&
                        (d.getType() == type))
                        .findFirst().orElse(null);

        Logger3.log(log, "set output device: " + (out == null ? null : out.getType()));

        // A call's own output device is what getOutputAudioRoute reports first, so during a call
        // the change is made on the call rather than on the core.
        if (findActiveCall() != null) {
            var inActiveCall = findActiveCall();
            var outCall = inActiveCall;
            if (outCall != null) {
                outCall.setOutputAudioDevice(out == null ? core.getDefaultOutputAudioDevice() : out);
            }
        }else {
            core.setOutputAudioDevice(out == null ? core.getDefaultOutputAudioDevice() : out);
        }

        var mic_type = (
                routeOrdinal == 1 ? AudioDevice.Type.Microphone
                : (routeOrdinal == 2 ? AudioDevice.Type.Microphone
                : (routeOrdinal == 3 ? AudioDevice.Type.Bluetooth : AudioDevice.Type.Unknown)));

        // The input lookup mirrors the output one but requires record capability; routes 1 and 2
        // both resolve to a Microphone device.
        var input = mic_type == AudioDevice.Type.Unknown ? null : Arrays.stream(core.getAudioDevices()).filter(d ->
                (d.getCapabilities() == AudioDevice.Capabilities.CapabilityRecord) &&
                        (d.getType() == mic_type))
                .findFirst().orElse(null);

        Logger3.log(log, "set input device: " + (input == null ? null : input.getType()));

        if (findActiveCall() != null) {
            var inActiveCall = findActiveCall();
            var outCall = inActiveCall;
            if (outCall != null) {
                outCall.setInputAudioDevice(input == null ? core.getDefaultInputAudioDevice() : input);
            }
        }else {
            core.setInputAudioDevice(input == null ? core.getDefaultInputAudioDevice() : input);
        }
    }

    /**
     * Registers a new SIP account with the core and makes it the default, then reconfigures
     * codecs, video definition and frame rate for the whole core. If findAccount already knows the
     * userName and sipDomain pair, it sets the last error and throws. The account is added to the
     * engine's list before the core is touched.
     */
    public AccountInfo2 addAccount(AccountInfo2 acc) {
        var logger = this.logger;

        var msg = ("addAccount: " + acc);
        Logger3.log(logger, msg);

        {
            var name = acc.userName;
            var domain = acc.sipDomain;
            var matches = findAccount(this, name, domain);

            if(matches != null) {
                var e = "account [" + acc + "] already exists";
                VoipEngine.setLastError(this, "  X: " + e);
                throw rethrow(new Exception(e));
            }
        }

        accounts.add(acc);

        var displayName = acc.userName;
        var username = acc.sipLogin;
        // The auth user is sipLogin, or userName when sipLogin is empty; for example, userName
        // u100 with an empty sipLogin authenticates as u100.
        var name = username.length() != 0
                ? username : displayName;
        var password = acc.sipPassword;
        var domain = acc.sipDomain;

        var factory = Factory.instance();

        var authInfo = factory.createAuthInfo(
                name, null, password, null, null, domain, null);

        var coreRef = core;

        var params = coreRef.createAccountParams();

        params.setIdentityAddress(factory.createAddress("sip:" + acc.getSipAddress()));

        var address = factory.createAddress("sip:" + domain);
        if(address != null) {
            var instance5 = address;

            var instance6 = TransportType.Udp;
            // Transport ordinals 0 and 1 both map to UDP, 2 to TCP, 3 to TLS and 4 to DTLS; any
            // other ordinal keeps the UDP default. The transport is only set when the domain
            // parsed into an address.
            int ordinal = acc.transport.ordinal();
            switch (ordinal) {
                case 0:
                    instance6 = TransportType.Udp;
                    break;
                case 1:
                    instance6 = TransportType.Udp;
                    break;
                case 2:
                    instance6 = TransportType.Tcp;
                    break;
                case 3:
                    instance6 = TransportType.Tls;
                    break;
                case 4:
                    instance6 = TransportType.Dtls;
                    break;
            }
            var transportType = instance6;

            instance5.setTransport(transportType);
        }

        params.setServerAddress(address);
        params.setRegisterEnabled(true);
        // Registration and publish both expire after 120 seconds.
        params.setExpires(120);
        params.setPublishExpires(120);

        var account = coreRef.createAccount(params);

        coreRef.addAuthInfo(authInfo);
        coreRef.addAccount(account);
        // The new account becomes the default, which is the account that getCurrentAccount reports
        // and stop pauses.
        coreRef.setDefaultAccount(account);

        Logger3.log(logger, "  -> ok");

        Logger3.log(logger, "setup codecs ...");

        {
            // The codec list is split on commas, semicolons and pipes. The first loop only counts
            // the items, throwing if the int count wraps past Integer.MAX_VALUE.
            var splitElements = StringParserKt.split(this.audioCodecs, new char[]{',', ';', '|'});
            var step = splitElements.step;
            var items = splitElements.items;

            var msgs = "setup audio codecs [" + Joiner.join(splitElements, ",") + "]";
            Logger3.log(logger, msgs);

            int zCount = 0;
            for (var itemIterator = items.iterator(); itemIterator.hasNext();) {
                var item = itemIterator.next();
                step.apply(item);
                if (++zCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }

            // enable only the payload types whose mime type starts with a listed codec
            if(zCount > 0){

                // A payload stays enabled when some item's step result is a prefix of its mime
                // type, and is disabled otherwise. For example, items yielding opus and PCMU keep
                // opus and PCMU on and turn PCMA off. With no items, the payloads keep their
                // current state.
                var arr1 = coreRef.getAudioPayloadTypes();

                for(var payload : arr1){
                    String matchVal = null;
                    var iterator = items.iterator();
                    while(iterator.hasNext()){
                        var element = iterator.next();
                        var userId = (String)step.apply(element);
                        boolean predicate = StringUtils.startsWith(payload.getMimeType(), userId, false);
                        if(predicate) {
                            matchVal = userId;
                            break;
                        }
                    }

                    boolean b = matchVal != null;
                    payload.enable(b);
                    // Every audio payload, enabled or not, gets ptime=20 in both directions, which
                    // is 20 ms of audio per packet.
                    payload.setRecvFmtp("ptime=20");
                    payload.setSendFmtp("ptime=20");
                }
            }

            //dbg
            {
                // Logs only the payloads left enabled, with their clock rates, so the log shows
                // the effective audio set.
                var arr = coreRef.getAudioPayloadTypes();
                for (var payload : arr){
                    var enabled = payload.enabled();
                    if(enabled){
                        Logger3.log(logger, "  " + payload.getMimeType() + " " + payload.getClockRate());
                    }
                }
            }
        }

        {
            // Video codecs use the same splitting and prefix matching as audio, but no fmtp is set
            // on them.
            var splitElements = StringParserKt.split(videoCodecs, new char[]{',', ';', '|'});
            var step = splitElements.step;
            var items = splitElements.items;

            var msgs = "setup video codecs [" + Joiner.join(splitElements, ",") + "]";
            Logger3.log(logger, msgs);

            int zCount = 0;
            for (var itemIterator = items.iterator(); itemIterator.hasNext();) {
                var item = itemIterator.next();
                step.apply(item);
                if (++zCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }

            if(zCount > 0){

                var arr1 = coreRef.getVideoPayloadTypes();

                for(var payload : arr1){
                    String matchVal = null;
                    var iterator = items.iterator();
                    while(iterator.hasNext()){
                        var element = iterator.next();
                        var userId = (String)step.apply(element);
                        boolean predicate = StringUtils.startsWith(payload.getMimeType(), userId, false);
                        if(predicate) {
                            matchVal = userId;
                            break;
                        }
                    }

                    boolean b = matchVal != null;
                    payload.enable(b);
                }
            }

            //dbg
            {
                var arr = coreRef.getVideoPayloadTypes();
                for (var payload : arr){
                    var enabled = payload.enabled();
                    if(enabled){
                        Logger3.log(logger, "  " + payload.getMimeType() + " " + payload.getClockRate());
                    }
                }
            }
        }

        // Mode ordinal 1 selects cif, 3 selects 720p and 4 selects 1080p; 0, 2 and any other
        // ordinal fall back to vga.
        var modeOrdinal = this.mode.ordinal();
        String def;
        if (modeOrdinal == 1) {
            def = "cif";
        } else if (modeOrdinal == 3) {
            def = "720p";
        } else if (modeOrdinal == 4) {
            def = "1080p";
        } else {
            def = "vga";
        }

        var msgg = "set video definition: " + def;
        Logger3.log(logger, msgg);

        coreRef.setPreferredVideoDefinitionByName(def);

        coreRef.setPreferredFramerate(this.logLevel);


        return acc;
    }

    /** Applies the configured microphone and playback gains to the core. */
    public void applyDefaults() {
        core.setMicGainDb(micGain);
        core.setPlaybackGainDb(playbackGain);
    }

    /**
     * Prefers the core's current call and otherwise takes the first entry of getCalls. With
     * several calls and none current, the order of that array decides. Returns null only when
     * there are no calls.
     */
    public Call findActiveCall() {
        var call = core.getCurrentCall();
        if(call != null){
            return call;
        }else{
            var list = core.getCalls();
            if(list.length == 0){
                return null;
            }else{
                return list[0];
            }
        }
    }

    /** Declines the call that rings here, not the one in progress, with the status as its reason. */
    public void declineCall(String number, CallStatus status) {
        Logger3.log(logger, "decline(" + number + ") -> " + status);
        // Only the first call in IncomingReceived is declined, and the number is only logged.
        // Reason.valueOf needs a Reason constant spelled like the status name and throws
        // IllegalArgumentException otherwise.
        for (Call call : core.getCalls()) {
            if (call.getState() == Call.State.IncomingReceived) {
                Logger3.log(logger, "  -> " + call.decline(Reason.valueOf(status.name())));
                return;
            }
        }
        Logger3.log(logger, "  x: no incoming call");
    }

    /**
     * Terminates whichever call findActiveCall returns, regardless of the number, which is only
     * logged. The call count check returns early when the core has no calls.
     */
    public void hangup2(String number, CallStatus status) {
        var e = "hangup(" + number + ") -> " + status;
        var logger = this.logger;
        Logger3.log(logger, e);

        var count = core.getCallsNb();
        if (count == 0) {
            Logger3.log(logger, "  x: no call");
            return;
        }

        var activeCallOpt = findActiveCall();

        if(activeCallOpt == null) {
            Logger3.log(logger, "  x: null call");
            return;
        }

        var result = activeCallOpt.terminate();

        Logger3.log(logger,"  -> " + result);
    }

    /**
     * Finds the engine's AccountInfo2 for a core account by the auth info's username and domain,
     * with null values first replaced by empty strings. The username may match either userName or
     * sipLogin, each match being checked through og0.f. The first match has its state overwritten
     * from the account's registration state. Returns null when the account, its auth info or a
     * match is missing.
     */
    public AccountInfo2 findAccountInfo(Account account) {
        if (account != null) {
            var authInfo = account.findAuthInfo();
            if (authInfo != null) {
                var username = authInfo.getUsername();
                if (username == null) {
                    username = "";
                }
                var domain = authInfo.getDomain();
                if (domain == null) {
                    domain = "";
                }

                AccountInfo2 found = null;
                var list = accounts;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    var candidate = (AccountInfo2) list.get(index);
                    if ((og0.f(candidate.userName, username) || og0.f(candidate.sipLogin, username))
                            && og0.f(candidate.sipDomain, domain)) {
                        found = candidate;
                        break;
                    }
                }

                if (found != null) {
                    RegistrationState state = account.getState();
                    AccountState status;
                    if (state == null) {
                        status = AccountState.Unknown;
                    } else {
                        switch (state) {
                            case Progress: status = AccountState.Progress; break;
                            case Refreshing: status = AccountState.Refreshing; break;
                            case Ok: status = AccountState.Ok; break;
                            case Cleared: status = AccountState.Cleared; break;
                            case Failed: status = AccountState.Failed; break;
                            default: status = AccountState.Unknown; break;
                        }
                    }
                    found.state = status;
                }
                return found;
            }
        }
        return null;
    }

    /**
     * Accepts the call findActiveCall returns, with parameters built from that call. Returns true
     * only when acceptWithParams returns 0. Returns false both when there is no call and when the
     * core gives no params, in which case -1 is logged.
     */
    public boolean answerCall() {
        var logger = this.logger;
        Logger3.log(logger, "answer");
        var activeCall = findActiveCall();
        if(activeCall == null) {
            Logger3.log(logger, "  x: no call");
            return false;
        }
        var call = activeCall;
        // The rotation stored by the answering screen becomes the selected camera index and is
        // then reset to 0, so a later answer with no new value uses 0.
        selectedCameraIndex = answerParams;
        answerParams = 0;

        var coreRef = core;
        var params = coreRef.createCallParams(call);

        var acceptCallParamsRes = -1;

        if (params != null) {
            params.setMediaEncryption(MediaEncryption.None);

            var params1 = call.getRemoteParams();
            // Video is on for the answer only when the remote side offered it; display, capture
            // and the params all follow that one flag. Missing remote params count as no video.
            var vidEnabled = params1 != null ? params1.isVideoEnabled() : false;
            coreRef.setVideoDisplayEnabled(vidEnabled);
            coreRef.setVideoCaptureEnabled(vidEnabled);
            params.setVideoEnabled(vidEnabled);
            params.setVideoDirection(MediaDirection.SendRecv);

            params.setAudioEnabled(true);

            if(vidEnabled) {
                // The activation policy is cloned, changed and set back, so the core picks up the
                // automatic initiate and accept values.
                var policy = coreRef.getVideoActivationPolicy().clone();
                policy.setAutomaticallyInitiate(true);
                policy.setAutomaticallyAccept(true);
                coreRef.setVideoActivationPolicy(policy);
            }

            Logger3.log(logger, "  -> accept vid=" + vidEnabled);
            acceptCallParamsRes = call.acceptWithParams(params);
        }

        Logger3.log(logger, "  -> accept " + acceptCallParamsRes);

        return acceptCallParamsRes == 0;
    }

    /**
     * Builds a CallInfo snapshot of a Linphone call. Ids and source prefer lastCallInfo, then
     * headers, then empty strings. An unrecognised call direction yields null.
     */
    public CallInfo toCallInfo(Call call) {
        var callLog = call.getCallLog();
        var logLinID = callLog.getCallId();
        var uid = String.valueOf(logLinID);

        var loadedUid = lastCallInfo != null ? lastCallInfo.callUid : null;
        var remoteParams = call.getRemoteParams();
        // The unique id comes from lastCallInfo.callUid when set, else from the X-UNIQUE-ID header
        // of the remote params, else it is empty. The source follows the same order using X-SRC.
        var customHeaderUid = loadedUid != null ?
                loadedUid : (remoteParams != null ? remoteParams.getCustomHeader("X-UNIQUE-ID") : null);

        if(customHeaderUid == null){
            customHeaderUid = "";
        }

        var loadedCallSrc = lastCallInfo != null ? lastCallInfo.source : null;
        var remoteParams2 = call.getRemoteParams();
        var callSrc = loadedCallSrc != null ?
                loadedCallSrc : (remoteParams2 != null ? remoteParams2.getCustomHeader("X-SRC") : null);
        if(callSrc == null){
            callSrc = "";
        }

        var state = call.getState();
        CallState2 stateVal;
        if (state == null) {
            stateVal = CallState2.Unknown;
        } else {
            switch (state) {
                case Idle: stateVal = CallState2.Idle; break;
                case IncomingReceived: stateVal = CallState2.IncomingReceived; break;
                case PushIncomingReceived: stateVal = CallState2.PushIncomingReceived; break;
                case OutgoingInit: stateVal = CallState2.OutgoingInit; break;
                case OutgoingProgress: stateVal = CallState2.OutgoingProgress; break;
                case OutgoingRinging: stateVal = CallState2.OutgoingRinging; break;
                case OutgoingEarlyMedia: stateVal = CallState2.OutgoingEarlyMedia; break;
                case Connected: stateVal = CallState2.Connected; break;
                case StreamsRunning: stateVal = CallState2.StreamsRunning; break;
                case Pausing: stateVal = CallState2.Pausing; break;
                case Paused: stateVal = CallState2.Paused; break;
                case Resuming: stateVal = CallState2.Resuming; break;
                case Referred: stateVal = CallState2.Referred; break;
                case Error: stateVal = CallState2.Error; break;
                case End: stateVal = CallState2.End; break;
                case PausedByRemote: stateVal = CallState2.PausedByRemote; break;
                case IncomingEarlyMedia: stateVal = CallState2.IncomingEarlyMedia; break;
                case Updating: stateVal = CallState2.Updating; break;
                case UpdatedByRemote: stateVal = CallState2.UpdatedByRemote; break;
                case Released: stateVal = CallState2.Released; break;
                case EarlyUpdatedByRemote: stateVal = CallState2.EarlyUpdatedByRemote; break;
                case EarlyUpdating: stateVal = CallState2.EarlyUpdating; break;
                default: stateVal = CallState2.Unknown; break;
            }
        }

        var statusVal = call.getReason().toString();

        var dirVal2 = call.getDir();
        CallDirection dirVal;
        switch (dirVal2) {
            case Outgoing:
                dirVal = CallDirection.Outgoing;
                break;
            case Incoming:
                dirVal = CallDirection.Incoming;
                break;
            default:
                Errors.noWhenBranchMatched();
                return null;
        }

        // The call log's start date is in seconds and is scaled to milliseconds; for example, 12
        // becomes 12000.
        var startedAt = callLog.getStartDate() * 1000L;
        var duration = call.getDuration();

        var calleeRel = call.getRemoteAddress().asStringUriOnly();
        var callee = calleeRel;

        var remoteVidOn = call.getRemoteParams() != null && call.getRemoteParams().isVideoEnabled();

        // Remote video is reported true only when remote params exist and have video enabled.
        return new CallInfo(uid, customHeaderUid, dirVal, callee,
                null, callSrc, startedAt, 0,
                duration, stateVal, CallStatus.of(call.getReason()),
                statusVal, null ,remoteVidOn, false, 45200);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(t); the method
        // never returns.
        throw (T) thrown;
    }

}
