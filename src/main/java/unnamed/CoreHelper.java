/*
 * Lazily creates the process's single CoreManager on first access through any getter. It wires the
 * core in order: the network callback, the engine's call and account listeners, unsent syslog
 * entries, the keep-alive service and the HMS token fetch. The methods are synchronized on the
 * class, so two threads can't build two cores. It also hands out the crash reporter and the
 * CoreConfig built on it, and rebuilds that config when the reporter changes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;
import ru.ixsarix.rs3.RsService;

/** Holds the one CoreManager of the process and the app-wide objects; the callers reach it under several names. */
public final class CoreHelper {
    private static final AppLogger logger = new AppLogger("RS3", (byte) 15);
    private static CoreManager core;

    public static synchronized CoreManager ensureCoreExists(String tag, boolean isDebug) {
        if (core == null) {
            Context context = getAppContext();
            // Debug is on when the caller asks for it or the app is marked debuggable; the tag and
            // flag only count on the call that creates the core.
            boolean debug = isDebug || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            AppLogger.info(logger, "create core [" + tag + "] debug=" + debug);
            core = new CoreManager(context, debug);
            CrashLoggingApplication.appComponent = core;
            core.gsmCallMonitor = new GsmCallMonitor(context);
            ConnectivityManager cm = core.connectivityManager;
            // The network callback starts the voip core once a network is there.
            cm.registerDefaultNetworkCallback(core.coreCallback);
            // If a network is already up, onAvailable runs here at once, so netInfo is set before
            // the core is returned.
            if (cm.getActiveNetwork() != null) core.coreCallback.onAvailable(cm.getActiveNetwork());
            CoreManager created = core;
            // The engine's call states and account states reach the core and the notifications.
            core.voipCore.addSurfaceListener(new FunctionReference(1, core, CoreManager.class, "onCallStateChanged", "onCallStateChanged(Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 0));
            core.voipCore.addSurfaceListener(new FunctionReference(1, core.getCallNotifier(), CallNotifier.class, "onCallStatus", "onCallStatus(Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 0));
            // The anonymous body overrides invoke, so call, handleResult and onAccount all route
            // to it; the reason argument is ignored.
            core.voipCore.addCallback("core", new CoroutineBodyWithScope() {
                @Override
                public Object invoke(Object account, Object reason) {
                    created.onAccountStatus((AccountInfo2) account);
                    return kotlin.Unit.INSTANCE;
                }
            });
            // Entries left unsent by an earlier run; the keep-alive service if it is on.
            ((SyslogQueue) core.syslogStoreLazy.getValue()).postNext();
            // startService can throw, for example when the app may not start services from the
            // background. The error is only logged, and creation goes on.
            try {
                if (getCoreConfig().keepAlive.isEnabled()) context.startService(new Intent(context, RsService.class).setAction("start"));
            } catch (Exception e) {
                AppLogger.error(logger, "start service X: " + e);
            }
            // The first HMS token; Firebase and RuStore hand theirs to their services.
            new TokenFetcher(context, (ok, value) -> {
                // A failed fetch does nothing; a token is handled on the core's handler.
                if (ok) created.handler.post(() -> created.onHuaweiToken(value));
            }).start();
        }
        return core;
    }

    /**
     * Every getter creates the core if needed, and here debug is left to the app's debuggable
     * flag.
     */
    public static CoreManager getCoreContext() { return ensureCoreExists("get", false); }

    public static CoreManager getInstance() { return getCoreContext(); }

    public static CoreManager getCore() { return getCoreContext(); }

    public static CoreManager instance() { return getCoreContext(); }

    public static CoreManager getAppComponent() { return getCoreContext(); }

    public static void trace(String tag, boolean isDebug) { ensureCoreExists(tag, isDebug); }

    public static void trackActivity(String tag, boolean isDebug) { ensureCoreExists(tag, isDebug); }

    private static CoreConfig coreConfig;

    public static synchronized CoreConfig getCoreConfig() {
        // The config is rebuilt when the crash reporter is replaced, so its values always come
        // from the current one.
        if (coreConfig == null || coreConfig.logPrefs != getCrashReporter()) coreConfig = new CoreConfig(getCrashReporter());
        return coreConfig;
    }

    public static synchronized CrashReporter getCrashReporter() {
        if (CrashLoggingApplication.crashReporter == null) CrashLoggingApplication.crashReporter = new CrashReporter(getAppContext());
        return CrashLoggingApplication.crashReporter;
    }

    public static CrashLoggingApplication getApp() { return CrashLoggingApplication.instance; }

    public static CrashLoggingApplication getAppInstance() { return CrashLoggingApplication.instance; }

    /**
     * Needs CrashLoggingApplication.instance to be set; every core getter goes through here on
     * first use.
     */
    public static Context getAppContext() { return CrashLoggingApplication.instance.getApplicationContext(); }

    public static Context getContext() { return getAppContext(); }

    /** Prefix of the log files and of the user agent. */
    public static String getAppTag() { return "RS3"; }

    public static Class getCallActivityClass() { return CallActivity.class; }

    public static void logDebug(String message) {
        AppLogger.debug(logger, message);
        if (CrashLoggingApplication.logFiles != null) CrashLoggingApplication.logFiles.log("RS3", message);
    }
}
