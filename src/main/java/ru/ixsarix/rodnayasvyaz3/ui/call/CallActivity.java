/*
 * Drives the in-call screen. onCreate loads the intent extras (REMOTE_ADDRESS, REMOTE_SOURCE,
 * IS_VIDEO, CONTACT, PUSH_INFO) and the core's current call into the shared CallViewModel.
 * updateNavigation then picks the wait, dial or audio/video call destination and starts a
 * one-second countdown timer. Call updates reach callStatusListener, which is registered on the
 * core in onCreate and removed in onDestroy; it restarts or clears the countdown, auto-answers, or
 * finishes the activity. The proximity wake lock and accelerometer listener follow onStart/onStop,
 * and the proximity sensor listener follows onCreate/onDestroy. Rotation and picture-in-picture
 * changes go to the core's selectedCameraIndex field and the view model.
 */
package ru.ixsarix.rodnayasvyaz3.ui.call;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Rational;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import java.io.File;
import java.util.Timer;
import java.util.WeakHashMap;

import org.json.JSONObject;

import ru.ixsarix.rodnayasvyaz3.R;

import unnamed.AccountProvider;
import unnamed.ActivityDelegate;
import unnamed.ResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.AddressFormat;
import unnamed.AddressUtils;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.BackStackEntry;
import unnamed.BaseActivity;
import unnamed.LinphoneManager;
import unnamed.Binder;
import unnamed.BitmapUtils;
import unnamed.CallState2;
import unnamed.CallActionRunnable;
import unnamed.CallDirection;
import unnamed.CallInfo;
import unnamed.CallNotifier;
import unnamed.CallOrientationListener;
import unnamed.CallState;
import unnamed.CallStatus;
import unnamed.CallViewModel;
import unnamed.CommonLambdas;
import unnamed.ContactInfo;
import unnamed.ContactType;
import unnamed.CoreManager;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.Duration;
import unnamed.DurationCompanion;
import unnamed.DurationUnit;
import unnamed.EdgeToEdge;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.LazyValue;
import unnamed.iq0;
import unnamed.Logger;
import unnamed.ObserverWrapper;
import unnamed.PermissionDialogListener;
import unnamed.PhotoLoader;
import unnamed.ProximitySensorListener;
import unnamed.PushInfo;
import unnamed.Reflection;
import unnamed.SensorNoOpListener;
import unnamed.ShowAlertTask;
import unnamed.StringUtils;
import unnamed.TaggedDispatcher;
import unnamed.TimeoutTask;
import unnamed.UiActionHandler;
import unnamed.ViewBindings;
import androidx.core.view.ViewCompat;
import unnamed.ViewCompatCache;
import unnamed.ViewModelLazy;
import unnamed.WindowInsetsConfig;

public final class CallActivity extends BaseActivity {
    public static final int $stable;
    /**
     * Holds the inflated root FrameLayout as first and the call_nav_host container as second; set
     * in onCreate and read back there for the nav host id and the insets listener.
     */
    public Logger binding;
    /**
     * Countdown timer. updateNavigation cancels the previous one before replacing it,
     * callStatusListener cancels it on ordinal 9, and onDestroy cancels it.
     */
    public Timer timeoutTimer;
    /**
     * Set from the core context in onCreate; every method that reads it throws an
     * uninitialized-property exception while it is still null.
     */
    public LinphoneManager voipCore;
    /**
     * Created in onCreate only after the early-finish checks pass, so it stays null when the
     * activity closes for lack of a call.
     */
    public PowerManager.WakeLock proximityWakeLock;
    /**
     * True while setProximityLock holds a logical enable; it keeps each acquire paired with one
     * release.
     */
    public boolean proximityEnabled;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    /**
     * Set when the intent action is ANSWER_CALL_ACTION; it makes callStatusListener answer on
     * ordinals 2 and 3 instead of restarting the countdown.
     */
    public boolean autoAnswer;
    /**
     * Guards the delayed dial post in updateNavigation, so repeated resumes post it at most once
     * per activity instance.
     */
    public boolean dialPosted;
    /**
     * Last Configuration.orientation handled by onConfigurationChanged; it starts at 0, so any
     * nonzero orientation in the first configuration change counts as a change.
     */
    public int orientation;
    /**
     * Device rotation value; onUserLeaveHint treats 1 and 3 as landscape, and the core receives it
     * while in PiP.
     */
    public int rotation;
    /** The device rotation the answered call starts with (prepareAnswer). */
    public int answerParams;
    /**
     * Creates CallViewModel on the first getViewModel call, using the three ActivityDelegate
     * producers built in the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Address from the REMOTE_ADDRESS extra; empty means none, and it is never null.
     */
    public String remoteAddress;
    /**
     * Builds the CallOrientationListener on first use in onStart; onStop reuses the same instance.
     */
    public final LazyValue orientationListenerLazy;
    /**
     * Registered in onStart only when the device has an accelerometer, and removed in onStop.
     */
    public final SensorNoOpListener accelerometerListener;
    /**
     * Registered for the proximity sensor in onCreate and removed in onDestroy, so it stays
     * registered through stop/start cycles.
     */
    public final ProximitySensorListener proximityListener;
    /**
     * Registered in the constructor, before the activity is created or started.
     */
    public final ActivityResultLauncher permissionLauncher;

    static {
        $stable = 0;
    }

    /**
     * Wires up the lazies, sensor listeners and the permission launcher; nothing here touches the
     * core or the views, which wait for onCreate.
     */
    public CallActivity() {
        super("Call");
        ActivityDelegate factoryProducer = new ActivityDelegate(this, (byte) 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CallViewModel.class), new ActivityDelegate(this, (byte) 1), factoryProducer, new ActivityDelegate(this, (byte) 2));
        this.remoteAddress = "";
        AccountProvider initializer = new AccountProvider(this, (byte) 1);
        this.orientationListenerLazy = new LazyValue(initializer);
        this.accelerometerListener = new SensorNoOpListener();
        this.proximityListener = new ProximitySensorListener(this);
        ResultContract contract = new ResultContract((byte) 1);
        this.permissionLauncher = (ActivityResultLauncher) registerForResult(new TaggedDispatcher(this, (byte) 0), contract);
    }

    /**
     * Receives each call update from the core listener registered in onCreate. It logs a one-line
     * summary, refreshes the PiP params and keep-screen-on, then reacts to the call state. Any
     * exception inside the state handling is logged as "X: <message>" and swallowed, so a failing
     * navigation lookup never propagates back to the core's caller.
     */
    public final void callStatusListener(CallInfo call) {
        String source = call.source;
        CallState2 state = call.state;
        boolean isVideo;
        // Example: remote "100" on a video call with source "a" and duration 5 logs roughly
        // CallStatus{remote:100(video),src:a,dur:5,s:<state>,S:<status>}. An empty source or a
        // zero duration drops that part.
        StringBuilder builder = new StringBuilder(StringUtils.join3("remote:", call.remote, (isVideo = call.isVideo) ? "(video)" : ""));
        if (source.length() > 0) {
            builder.append(",src:".concat(source));
        }
        int duration = call.duration;
        if (duration > 0) {
            builder.append(",dur:" + duration);
        }
        CallStatus status = call.status;
        String message = "CallStatus{" + builder.append(",s:" + state + ",S:" + status).toString() + "}";
        Logger logger = this.logger;
        Logger.debug(logger, message);
        updatePipParams();
        // Reset value for the countdown: CallNotifier.ringTimeout in seconds, converted by
        // Duration.toDuration and posted on every state that restarts it.
        long timeout = CallNotifier.ringTimeout;
        DurationCompanion companion = Duration.Companion;
        long ttlMillis = Duration.toDuration(timeout, DurationUnit.SECONDS);
        try {
            // Read before the state switch, so ordinals 2 and 3 can tell whether the dial screen
            // is already the current destination.
            BackStackEntry currentEntry = getNavController().backStack.current();
            updateKeepScreenOn();
            // raw CallState ordinals
            int ordinal = state.ordinal();
            // Ordinals 2 and 3 either answer at once when autoAnswer is set, or restart the
            // countdown and, unless the dial screen is already showing, run UI action 0. Ordinal 9
            // stops the countdown and records the video flag. Ordinals 18 and 21 close the activity.
            // Every other state restarts the countdown from CallNotifier.ringTimeout.
            if (ordinal != 2 && ordinal != 3) {
                if (ordinal != 9) {
                    if (ordinal != 18 && ordinal != 21) {
                        getViewModel().timeout.postValue(ttlMillis);
                        return;
                    }
                    finish();
                    return;
                }
                // Stops the ticks first and then posts 0, so a tick that still runs finds 0 and
                // does nothing.
                Timer timer = this.timeoutTimer;
                if (timer != null) {
                    timer.cancel();
                }
                getViewModel().timeout.postValue(0L);
                getViewModel().isVideo.setValue(isVideo);
                runOnUiThread(new CallActionRunnable(this, (byte) 1));
                return;
            }
            // Skips both the countdown and the screen change; posting Answer to action reaches the
            // observer registered on it in onCreate.
            if (this.autoAnswer) {
                Logger.debug(logger, "autoAnswer enabled -> do answer");
                getViewModel().action.postValue(CallState.Answer);
                return;
            }
            getViewModel().timeout.postValue(ttlMillis);
            if (currentEntry != null && currentEntry.destination.id == R.id.nav_call_dial) {
                return;
            }
            runOnUiThread(new CallActionRunnable(this, (byte) 0));
        } catch (Exception e) {
            Logger.error(logger, "X: " + e.getMessage());
        }
    }

    /**
     * Turns the proximity screen-off wake lock on or off, changing it only when the request
     * differs from proximityEnabled. Because that flag is checked first, a disable with nothing
     * enabled never reads proximityWakeLock. That lock is still null if onCreate finished early
     * before creating it, and onDestroy relies on this.
     */
    public final void setProximityLock(boolean enable) {
        boolean isAlreadyLocked = this.proximityEnabled;
        Logger logger = this.logger;
        if (enable) {
            if (!isAlreadyLocked) {
                Logger.debug(logger, "Enabling proximity sensor (turning screen OFF when wake lock is acquired)");
                PowerManager.WakeLock wakeLock = this.proximityWakeLock;
                if (wakeLock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proximityWakeLock");
                    throw null;
                }
                // Skips acquire when the lock is already held, since wake locks count references
                // by default and a second acquire would need a second release.
                if (!wakeLock.isHeld()) {
                    Logger.debug(logger, "Acquiring PROXIMITY_SCREEN_OFF_WAKE_LOCK");
                    PowerManager.WakeLock wakeLock2 = this.proximityWakeLock;
                    if (wakeLock2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proximityWakeLock");
                        throw null;
                    }
                    // The timeout is 30 × 60000 = 1,800,000 ms, so the lock drops by itself after
                    // 30 minutes even if no disable follows.
                    wakeLock2.acquire(30 * 60000);
                }
                this.proximityEnabled = true;
            }
        } else if (isAlreadyLocked) {
            Logger.debug(logger, "Disabling proximity sensor (turning screen ON when wake lock is released)");
            PowerManager.WakeLock wakeLock3 = this.proximityWakeLock;
            if (wakeLock3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proximityWakeLock");
                throw null;
            }
            if (wakeLock3.isHeld()) {
                Logger.debug(logger, "Asking to release PROXIMITY_SCREEN_OFF_WAKE_LOCK next time sensor detects no proximity");
                PowerManager.WakeLock wakeLock4 = this.proximityWakeLock;
                if (wakeLock4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proximityWakeLock");
                    throw null;
                }
                // Flag 1 is the release mode the log line above describes: the screen stays off
                // until the sensor reports nothing near.
                wakeLock4.release(1);
            }
            this.proximityEnabled = false;
        }
    }

    /**
     * The first call creates the view model through viewModelLazy; later calls return the same
     * instance.
     */
    public final CallViewModel getViewModel() {
        return (CallViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Picks nav_video_call or nav_audio_call from the core's current call and navigates there
     * unless it is already the current destination. The log text is built along the way and
     * written in the finally block, so it appears even when voipCore is unset and the method
     * throws. Possible results are "navigate to nav_video_call", "navigate to x: already in
     * nav_audio_call" and "navigate to x: call is null".
     */
    public final void navigateToCall() {
        Logger logger = this.logger;
        StringBuilder logBuilder = new StringBuilder("navigate to ");
        try {
            LinphoneManager core = this.voipCore;
            if (core == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voipCore");
                throw null;
            }
            CallInfo call = core.currentCall;
            if (call == null) {
                logBuilder.append("x: call is null");
            } else {
                boolean isVideo = call.isVideo;
                int destId = isVideo ? R.id.nav_video_call : R.id.nav_audio_call;
                String destName = isVideo ? "nav_video_call" : "nav_audio_call";
                BackStackEntry currentEntry = getNavController().backStack.current();
                if (currentEntry != null && currentEntry.destination.id == destId) {
                    logBuilder.append("x: already in ".concat(destName));
                } else {
                    logBuilder.append(destName);
                    getNavController().navigate(destId, null, null);
                }
            }
        } finally {
            String message = logBuilder.toString();
            Logger.debug(logger, message);
        }
    }

    /**
     * Chooses the screen from the current call and the intent action. With no call and any action
     * other than MAKE_CALL_ACTION, ANSWER_CALL_ACTION included, it shows nav_call_wait with
     * countdown task 0. With a connected call, or ANSWER_CALL_ACTION while a call exists, it goes
     * to the call screen. Otherwise, such as MAKE_CALL_ACTION with no call yet or an unconnected
     * call, it shows nav_call_dial with task 1.
     */
    public final void updateNavigation() {
        LinphoneManager core = this.voipCore;
        if (core == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voipCore");
            throw null;
        }
        CallInfo call = core.currentCall;
        Logger logger = this.logger;
        DurationUnit unit = DurationUnit.SECONDS;
        if (call == null && !Intrinsics.areEqual(getIntent().getAction(), "RS3.App.MAKE_CALL_ACTION")) {
            iq0 timeoutLive = getViewModel().timeout;
            long timeout = CallNotifier.ringTimeout;
            DurationCompanion companion = Duration.Companion;
            // Each pass through a countdown branch resets the value to the full ring timeout, so
            // every resume on the wait or dial screen restarts the count.
            timeoutLive.setValue(Duration.toDuration(timeout, unit));
            if (this.timeoutTimer != null) {
                this.timeoutTimer.cancel();
            }
            // The old timer is cancelled before the new one replaces it, so only one ticking timer
            // remains. Ticks start after 1000 ms and repeat every 1000 ms.
            Timer timer = new Timer("timeoutTimer", false);
            timer.scheduleAtFixedRate(new TimeoutTask(this, (byte) 0), 1000L, 1000L);
            this.timeoutTimer = timer;
            BackStackEntry currentNav = getNavController().backStack.current();
            if (currentNav == null || currentNav.destination.id != R.id.nav_call_wait) {
                Logger.debug(logger, "navigate to nav_wait");
                getNavController().navigate(R.id.nav_call_wait, null, null);
                return;
            }
        } else if (call != null && call.isConnected() || Intrinsics.areEqual(getIntent().getAction(), "RS3.App.ANSWER_CALL_ACTION")) {
            navigateToCall();
            if (Intrinsics.areEqual(getIntent().getAction(), "RS3.App.ANSWER_CALL_ACTION")) {
                // Set only on the answer path, after the navigation; a connected call reached by
                // another action posts nothing.
                getViewModel().action.setValue(CallState.Answer);
                return;
            }
        } else {
            // The delayed dial needs MAKE_CALL_ACTION, a known address and a clear dialPosted
            // flag, and runs 1000 ms after this call.
            if (Intrinsics.areEqual(getIntent().getAction(), "RS3.App.MAKE_CALL_ACTION") && this.remoteAddress.length() > 0 && !this.dialPosted) {
                this.dialPosted = true;
                getMainHandler().postDelayed(new CallActionRunnable(this, (byte) 2), 1000L);
            }
            iq0 timeoutLive2 = getViewModel().timeout;
            long timeout2 = CallNotifier.ringTimeout;
            DurationCompanion companion2 = Duration.Companion;
            timeoutLive2.setValue(Duration.toDuration(timeout2, unit));
            if (this.timeoutTimer != null) {
                this.timeoutTimer.cancel();
            }
            Timer timer2 = new Timer("timeoutTimer", false);
            timer2.scheduleAtFixedRate(new TimeoutTask(this, (byte) 1), 1000L, 1000L);
            this.timeoutTimer = timer2;
            BackStackEntry currentNav2 = getNavController().backStack.current();
            if (currentNav2 == null || currentNav2.destination.id != R.id.nav_call_dial) {
                Logger.debug(logger, "navigate to nav_dial");
                getNavController().navigate(R.id.nav_call_dial, null, null);
                return;
            }
        }
    }

    /**
     * Counts the countdown down by one and, on reaching zero, runs CallActionRunnable 3 (logged as
     * a hangup) unless the core's current call is connected. A null value counts as 0 and nothing
     * happens. Example: 3 → 2 → 1 → 0, where only the step to 0 checks the call; at 0, later ticks
     * do nothing.
     */
    public final void onTimeoutTick() {
        Long currentLeftValue = (Long) getViewModel().timeout.getValue();
        long leftSeconds;
        if (currentLeftValue != null) {
            leftSeconds = currentLeftValue;
        } else {
            leftSeconds = 0L;
        }
        if (leftSeconds > 0L) {
            long leftSeconds2 = leftSeconds + -1L;
            // postValue and runOnUiThread let this step run from a thread other than the main one,
            // such as a Timer thread.
            getViewModel().timeout.postValue(leftSeconds2);
            if (leftSeconds2 == 0L) {
                LinphoneManager core = this.voipCore;
                if (core == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voipCore");
                    throw null;
                }
                CallInfo call = core.currentCall;
                if (call == null || !call.isConnected()) {
                    Logger.debug(this.logger, "timeout -> hangup");
                    runOnUiThread(new CallActionRunnable(this, (byte) 3));
                }
            }
        }
    }

    /** Before an answer: the rotation the core is given, the device's in PiP and 0 outside it, as in onCreate. */
    public final void prepareAnswer() {
        this.answerParams = Boolean.TRUE.equals(getViewModel().isPip.getValue()) ? this.rotation : 0;
    }

    /**
     * Sets window flag 128 for a video call and clears it otherwise; a null isVideo counts as
     * audio. Called on resume and on each call update.
     */
    public final void updateKeepScreenOn() {
        boolean isVideoCall = Intrinsics.areEqual(getViewModel().isVideo.getValue(), Boolean.TRUE);
        if (isVideoCall) {
            getWindow().addFlags(128);
        } else {
            getWindow().clearFlags(128);
        }
        String str = "updateKeepScreenOn: isVideo=" + isVideoCall;
        Logger.debug(this.logger, str);
    }

    /**
     * Pushes fixed 3:4 PiP params to the window and enables auto-enter only when the core's
     * surface call is connected. The auto-enter setting is applied only on API 31 and later, where
     * the builder offers it. onUserLeaveHint uses 16:9 or 9:16 when it enters PiP itself.
     */
    public final void updatePipParams() {
        LinphoneManager core = this.voipCore;
        if (core == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voipCore");
            throw null;
        }
        CallInfo call = core.getSurface();
        boolean autoEnter = false;
        if (call != null && call.isConnected()) {
            autoEnter = true;
        }
        Rational aspectRatio = new Rational(3, 4);
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder().setAspectRatio(aspectRatio);
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(autoEnter);
        }
        this.setPictureInPictureParams(builder.build());
        int rot = this.rotation;
        String message = "update PiP params: autoEnter=" + autoEnter + " ratio=" + aspectRatio + " rot=" + rot;
        Logger.debug(this.logger, message);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        int oldOrientation = this.orientation;
        if (newOrientation != oldOrientation) {
            int rot = this.rotation;
            String message = StringUtils.builderOf("orientation: ", oldOrientation, " -> ", newOrientation, " physicalRot=").append(rot).toString();
            Logger.debug(this.logger, message);
            this.orientation = newConfig.orientation;
            int sensorRotation = Intrinsics.areEqual(getViewModel().isPip.getValue(), Boolean.TRUE) ? this.rotation : 0;
            LinphoneManager core = this.voipCore;
            if (core == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voipCore");
                throw null;
            }
            core.selectedCameraIndex = sensorRotation;
            updatePipParams();
        }
    }

    /**
     * Builds the call screen in order: core and view binding, intent extras, early exits, view
     * model values, wake lock and sensors, permission check, navigation, then the core listener
     * and initial rotation. Everything runs inside one try whose catch rethrows through
     * sneakyThrow, so checked exceptions such as JSONException leave onCreate unwrapped.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            EdgeToEdge.enable(this, new WindowInsetsConfig(0, 0, 2, new Binder((byte) 21)));
            super.onCreate(savedInstanceState);
            String appName = CrashLoggingApplication.appName;
            // Makes sure the core exists before voipCore is read from its context; every later
            // voipCore read depends on this assignment.
            CoreHelper.ensureCoreExists("CallActivity", false);
            this.voipCore = CoreHelper.getCoreContext().voipCore;
            String str = StringUtils.join3("create [", getIntent().getAction(), "]");
            Logger logger = this.logger;
            Logger.debug(logger, str);
            // Inflated without a parent; the nav host lookup decides between continuing and the
            // missing-view failure at the end.
            View inflatedView = getLayoutInflater().inflate(R.layout.activity_call, null, false);
            FragmentContainerView callNavHost = (FragmentContainerView) ViewBindings.findChildViewById(inflatedView, R.id.call_nav_host);
            if (callNavHost != null) {
                FrameLayout rootView;
                this.binding = new Logger(rootView = (FrameLayout) inflatedView, callNavHost, (byte) 3);
                setContentView(rootView);
                Logger binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupNavHost(((FragmentContainerView) binding.second).getId());
                Logger binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout root = (FrameLayout) binding2.first;
                CommonLambdas insetsListener = new CommonLambdas((byte) 15);
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                // Logs each extra as "key: value". Each value is read in its own try, so one
                // unreadable extra logs null and the rest still print.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    Iterable<String> keySet = extras.keySet();
                    if (keySet != null) {
                        for (String key : keySet) {
                            Object obj;
                            try {
                                Bundle extras2 = getIntent().getExtras();
                                if (extras2 != null) {
                                    obj = extras2.get(key);
                                } else {
                                    obj = null;
                                }
                            } catch (Exception ignored) {
                                obj = null;
                            }
                            Logger.debug(logger, "  " + key + ": " + obj);
                        }
                    }
                }
                String remoteAddr = getIntent().getStringExtra("REMOTE_ADDRESS");
                this.remoteAddress = remoteAddr == null ? "" : remoteAddr;
                LinphoneManager core = this.voipCore;
                if (core == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voipCore");
                    throw null;
                }
                CallInfo call = core.getSurface();
                // The two exits close the screen when there is neither a call nor an address, or
                // when the call is already released. They return before the wake lock, sensors and
                // core listener are set up, and onDestroy copes with that.
                if (call == null && this.remoteAddress.length() == 0) {
                    Logger.error(logger, "x: no call");
                    finish();
                    return;
                }
                if ((call != null ? call.state : null) == CallState2.Released) {
                    Logger.error(logger, "x: call ended");
                    finish();
                    return;
                }
                this.autoAnswer = Intrinsics.areEqual(getIntent().getAction(), "RS3.App.ANSWER_CALL_ACTION");
                if (call != null) {
                    String appName2 = CrashLoggingApplication.appName;
                    // Records the call, or the bare address when there is no call, in the core's
                    // syslog store under the tag "Call".
                    CoreHelper.getCoreContext().getSyslogStore().addCall(call, "Call");
                } else if (this.remoteAddress.length() > 0) {
                    String appName3 = CrashLoggingApplication.appName;
                    CoreHelper.getCoreContext().getSyslogStore().addRemote("Call", this.remoteAddress);
                }
                String appName4 = CrashLoggingApplication.appName;
                CoreManager core3 = CoreHelper.getCoreContext();
                // Clears the core's pending push and, below, any delayed call-log post, so neither
                // fires once the call screen is up.
                core3.logInfo("Clear push [Call]");
                core3.pendingPush = null;
                Logger.debug(logger, "call: " + call);
                // Reset to null before the call is set, so a value left from an earlier instance
                // does not survive when there is no call.
                getViewModel().call.setValue(null);
                if (call != null) {
                    getViewModel().call.setValue(call);
                }
                CoreManager core4 = CoreHelper.getCoreContext();
                core4.logInfo("cancelPostToCallLog(Call)");
                ShowAlertTask postTask = core4.pendingCallLog;
                if (postTask != null) {
                    core4.handler.removeCallbacks(postTask);
                    core4.pendingCallLog = null;
                }
                PushInfo pushInfo;
                // A PUSH_INFO string is wrapped in PushInfo with fixed remaining arguments. A
                // missing or empty string, or one whose parsing fails, leaves pushInfo null and
                // the view model value untouched.
                try {
                    Bundle args = getIntent().getExtras();
                    String pushInfoStr;
                    if (args == null || (pushInfoStr = args.getString("PUSH_INFO")) == null) {
                        pushInfoStr = "";
                    }
                    if (pushInfoStr.length() > 0) {
                        pushInfo = new PushInfo(0L, pushInfoStr, 0, 126, null, null);
                    } else {
                        pushInfo = null;
                    }
                } catch (Exception ignored) {
                    pushInfo = null;
                }
                if (pushInfo != null) {
                    getViewModel().pushInfo.setValue(pushInfo);
                }
                // The wake lock is created even when level 32 is unsupported; only a warning is
                // logged.
                PowerManager powerManager = getSystemService(PowerManager.class);
                int ProximityWakeLockLevel = 32;
                if (!powerManager.isWakeLockLevelSupported(ProximityWakeLockLevel)) {
                    Logger.warn(logger, "PROXIMITY_SCREEN_OFF_WAKE_LOCK isn't supported on this device!");
                }
                String tag = getPackageName() + ";proximity_sensor";
                this.proximityWakeLock = powerManager.newWakeLock(ProximityWakeLockLevel, tag);
                // The sensor service or the proximity sensor may be null; every later use checks
                // sensorManager for null.
                SensorManager sensorService = getSystemService(SensorManager.class);
                this.sensorManager = sensorService;
                int SENSOR_TYPE_PROXIMITY = 8;
                this.proximitySensor = sensorService != null ? sensorService.getDefaultSensor(SENSOR_TYPE_PROXIMITY) : null;
                boolean isIncoming;
                // Incoming is true with no call outside MAKE_CALL_ACTION, for an incoming call, or
                // for ANSWER_CALL_ACTION. Example: MAKE_CALL_ACTION with no call yet gives false,
                // while any other action with no call gives true.
                if (call == null && !Intrinsics.areEqual(getIntent().getAction(), "RS3.App.MAKE_CALL_ACTION")
                        || (call != null ? call.direction : null) == CallDirection.Incoming
                        || Intrinsics.areEqual(getIntent().getAction(), "RS3.App.ANSWER_CALL_ACTION")) {
                    isIncoming = true;
                } else {
                    isIncoming = false;
                }
                getViewModel().isIncoming.setValue(isIncoming);
                // Marked as video if either the call says so or the IS_VIDEO extra is true.
                getViewModel().isVideo.setValue(call != null && call.isVideo || getIntent().getBooleanExtra("IS_VIDEO", false));
                String callRemoteSource = getIntent().getStringExtra("REMOTE_SOURCE");
                if (callRemoteSource == null) {
                    callRemoteSource = "";
                }
                // The remote source falls back in order: the REMOTE_SOURCE extra, then the call's
                // remote normalized by AddressUtils, then remoteAddress. It can still end up
                // empty.
                if (callRemoteSource.length() == 0) {
                    int addressMode = AddressFormat.mode;
                    String remoteFromCall;
                    if (call != null) {
                        remoteFromCall = call.remote;
                    } else {
                        remoteFromCall = null;
                    }
                    callRemoteSource = AddressUtils.normalize(remoteFromCall == null ? "" : remoteFromCall);
                }
                if (callRemoteSource.length() == 0) {
                    callRemoteSource = this.remoteAddress;
                }
                getViewModel().remoteSource.setValue(callRemoteSource);
                Boolean callIsVideo = call != null ? Boolean.valueOf(call.isVideo) : null;
                Logger.debug(logger, "push:" + pushInfo + " incoming:" + isIncoming + " video:" + callIsVideo + " remote:" + callRemoteSource);
                String contactJsonStr = getIntent().getStringExtra("CONTACT");
                String contactJsonNotNull = "";
                if (contactJsonStr != null) {
                    contactJsonNotNull = contactJsonStr;
                }
                ContactInfo businessContact;
                // Contact lookup order: the CONTACT JSON extra, then the store by call, then by
                // remote and then by number. A CONTACT string that is not valid JSON throws out of
                // onCreate.
                if (contactJsonNotNull.length() > 0) {
                    businessContact = new ContactInfo(new JSONObject(contactJsonNotNull));
                } else if (call != null) {
                    String appName5 = CrashLoggingApplication.appName;
                    businessContact = CoreHelper.getCoreContext().getContactStore().findByCall(call);
                } else if (callRemoteSource.length() > 0) {
                    String appName6 = CrashLoggingApplication.appName;
                    businessContact = CoreHelper.getCoreContext().getContactStore().findByRemote(callRemoteSource);
                    if (businessContact == null) {
                        businessContact = CoreHelper.getCoreContext().getContactStore().findByNumber(callRemoteSource);
                    }
                } else {
                    businessContact = null;
                }
                Logger.debug(logger, "contact: " + businessContact);
                getViewModel().contact.setValue(businessContact);
                Bitmap avatarBitmap;
                if (businessContact != null) {
                    // Tms contacts load <dataDir>/photo/<uid>.jpg, for example photo/42.jpg for
                    // uid 42; other contacts parse their photo field as a Uri.
                    if (businessContact.type == ContactType.Tms) {
                        Logger photoLog = PhotoLoader.log;
                        File photosDir = new File(getDataDir(), "photo");
                        avatarBitmap = BitmapUtils.loadFile(new File(photosDir, StringUtils.join2(businessContact.uid, ".jpg")));
                    } else {
                        Logger photoLog = PhotoLoader.log;
                        Uri photoUri = Uri.parse(businessContact.photo);
                        avatarBitmap = BitmapUtils.loadUri(this, photoUri);
                    }
                } else {
                    avatarBitmap = null;
                }
                getViewModel().avatar.setValue(avatarBitmap);
                iq0 actionLive = getViewModel().action;
                UiActionHandler actionHandler = new UiActionHandler(this, (byte) 2);
                // Observed with this activity as lifecycle owner; the Answer and other actions
                // that callStatusListener and updateNavigation set on action arrive here.
                actionLive.observe(this, new ObserverWrapper(actionHandler, (byte) 0));
                String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.CALL_PHONE"};
                boolean allPermissionsGranted = true;
                // All three permissions must be granted. If any one is missing, the dialog is
                // shown, but setup continues without waiting for the user's choice.
                for (String perm : permissions) {
                    int PermissionGranted = 0;
                    allPermissionsGranted = allPermissionsGranted && checkSelfPermission(perm) == PermissionGranted;
                }
                if (!allPermissionsGranted) {
                    Logger.warn(logger, "  x: no call permissions");
                    DialogBuilder dialog = new DialogBuilder(this, R.style.AppTheme_OneButtonDialog);
                    ((DialogParams) dialog.params).iconId = R.drawable.ic_alert_call;
                    dialog.setTitle(R.string.dialog_title_call_permission);
                    dialog.setMessage(R.string.dialog_text_call_permission);
                    dialog.setPositiveButton(R.string.but_permission_give, new PermissionDialogListener(this, (byte) 0));
                    dialog.setNegativeButton(R.string.dialog_call_give_permission_later, new PermissionDialogListener(this, (byte) 1));
                    dialog.show();
                }
                // Navigation runs before the status listener is added; onResume then calls
                // updateNavigation again.
                updateNavigation();
                LinphoneManager core5 = this.voipCore;
                if (core5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voipCore");
                    throw null;
                }
                // The core calls callStatusListener through this function reference until
                // onDestroy removes it.
                core5.addSurfaceListener(new FunctionReference(1, this, CallActivity.class, "callStatusListener",
                        "callStatusListener(Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 0));
                SensorManager sensorManager = this.sensorManager;
                if (sensorManager != null) {
                    sensorManager.registerListener(this.proximityListener, this.proximitySensor, 3);
                }
                // Initial rotation for the core and rotationLive: the device rotation in PiP and 0
                // otherwise, the same rule onConfigurationChanged applies.
                boolean isInPictureMode = Boolean.TRUE.equals(getViewModel().isPip.getValue());
                int newRotation = isInPictureMode ? this.rotation : 0;
                LinphoneManager core6 = this.voipCore;
                if (core6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voipCore");
                    throw null;
                }
                core6.selectedCameraIndex = newRotation;
                getViewModel().rotationLive.setValue(newRotation);
                updatePipParams();
                return;
            }
            // Reached only when call_nav_host is missing from the inflated layout.
            CommonLambdas.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.call_nav_host)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stops the countdown, removes the status listener from the core's surfaceListeners, releases
     * the proximity lock and unregisters the proximity listener, all before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        Logger.debug(this.logger, "destroy");
        Timer timer = this.timeoutTimer;
        if (timer != null) {
            timer.cancel();
        }
        LinphoneManager core = this.voipCore;
        if (core == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voipCore");
            throw null;
        }
        // Removal uses a fresh FunctionReference to the same method, so it matches the registered
        // one only through FunctionReference equality.
        FunctionReference callStatusChangeTarget = new FunctionReference(1, this, CallActivity.class, "callStatusListener",
                "callStatusListener(Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 1);
        core.surfaceListeners.remove(callStatusChangeTarget);
        setProximityLock(false);
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this.proximityListener);
        }
        super.onDestroy();
    }

    @Override
    public final void finish() {
        // The dial that updateNavigation posts for 1 s later is dropped, so a screen that finishes
        // before it runs places no call.
        getMainHandler().removeCallbacksAndMessages(null);
        super.finish();
    }

    @Override
    public final void onPause() {
        Logger.debug(this.logger, "pause");
        super.onPause();
    }

    /**
     * Stores the PiP flag and passes the device rotation to the core and rotationLive both in and
     * out of PiP, unlike onCreate and onConfigurationChanged, which use 0 outside PiP.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        getViewModel().isPip.setValue(isInPictureInPictureMode);
        LinphoneManager core = this.voipCore;
        if (core == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voipCore");
            throw null;
        }
        core.selectedCameraIndex = this.rotation;
        getViewModel().rotationLive.setValue(this.rotation);
        String message = "PiP mode changed: PiP=" + isInPictureInPictureMode + " rotation set to " + this.rotation;
        Logger.debug(this.logger, message);
    }

    /**
     * Re-applies keep-screen-on and reruns updateNavigation, so coming back restarts the wait or
     * dial countdown at its full value.
     */
    @Override
    public final void onResume() {
        Logger.debug(this.logger, "resume");
        super.onResume();
        updateKeepScreenOn();
        updateNavigation();
    }

    /**
     * Starts the foreground-only parts: the orientation listener, the proximity wake lock and the
     * accelerometer listener. The accelerometer listener is registered only when the device has
     * that sensor. onStop undoes each of these.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ((CallOrientationListener) this.orientationListenerLazy.getValue()).enable();
        setProximityLock(true);
        Sensor sensor;
        int SENSOR_TYPE_ACCELEROMETER = 1;
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(SENSOR_TYPE_ACCELEROMETER);
        } else {
            sensor = null;
        }
        if (sensor != null) {
            SensorManager sensorManager2 = this.sensorManager;
            if (sensorManager2 != null) {
                sensorManager2.registerListener(this.accelerometerListener, sensor, 2);
            }
        }
        Logger.debug(this.logger, "onStart: orientationListener and proximity sensor enabled");
    }

    /**
     * Undoes onStart; the proximity sensor listener from onCreate stays registered until
     * onDestroy.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ((CallOrientationListener) this.orientationListenerLazy.getValue()).disable();
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this.accelerometerListener);
        }
        setProximityLock(false);
        Logger.debug(this.logger, "onStop: orientationListener and proximity sensor disabled");
    }

    /**
     * When the user leaves during a connected call, enters PiP directly with 16:9 for rotation 1
     * or 3 and 9:16 otherwise, and logs the boolean result. With no call, or one that is not
     * connected, it only logs.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        LinphoneManager core = this.voipCore;
        if (core == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voipCore");
            throw null;
        }
        CallInfo call = core.getSurface();
        CallState2 state = call != null ? call.state : null;
        Boolean isConnected = call != null ? Boolean.valueOf(call.isConnected()) : null;
        int currentRotation = this.rotation;
        String message = "onUserLeaveHint: callState=" + state + " isConnected=" + isConnected + " rot=" + currentRotation;
        StringBuilder logWriter = new StringBuilder(message);
        if (call != null) {
            if (call.isConnected()) {
                logWriter.append(" -> enter PiP");
                int pipRotation = this.rotation;
                boolean isLandscape = pipRotation == 1 || pipRotation == 3;
                Rational aspectRatio = isLandscape ? new Rational(16, 9) : new Rational(9, 16);
                PictureInPictureParams pipParams = new PictureInPictureParams.Builder()
                        .setAspectRatio(aspectRatio).build();
                logWriter.append(" -> " + this.enterPictureInPictureMode(pipParams));
            }
        }
        String logMessage = logWriter.toString();
        Logger.debug(this.logger, logMessage);
    }

    /**
     * Rethrows any Throwable unchanged. The unchecked cast to T lets checked exceptions pass
     * without a throws clause, and the declared RuntimeException return lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
