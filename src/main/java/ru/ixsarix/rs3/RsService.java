/*
 * Keeps the app alive as an optional foreground service, driven by start, stop and restart command
 * actions. The core is created lazily on the first getCore call. Its syslog store holds a
 * back-reference to this service, which is set on create and start and cleared on destroy. Start
 * goes foreground when keep-alive is enabled or the StartForeground extra is true. Restart goes
 * foreground only with keep-alive. Stop ends the service and its auto-started notification.
 */
package ru.ixsarix.rs3;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.CoreHelper;
import unnamed.CoreManager;
import unnamed.CrashLoggingApplication;
import unnamed.IndexedProvider;
import unnamed.LazyValue;
import unnamed.Logger;
import unnamed.CallNotifier;

public final class RsService extends Service {
    public static final int startResult = 0;
    public final LazyValue coreLazy;
    public final Logger logger;

    public RsService() {
        // The lazy value defers building the core until getCore first runs, not at construction.
        LazyValue lazyValue = new LazyValue(new IndexedProvider((byte) 23));
        this.coreLazy = lazyValue;
        this.logger = new Logger("Service", (byte) 15);
    }

    public final CoreManager getCore() {
        return (CoreManager) coreLazy.getValue();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only ever started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(logger, ">>> create");
        // Failures while reaching the core are logged instead of propagated, so service creation
        // does not fail because of them.
        try {
            CallNotifier syslog = getCore().getSyslogStore();
            syslog.logInfo("Service has been created, keeping it around");
            syslog.service = this;
            getCore().getSyslogStore().ensureForegroundService();
        } catch (Exception e) {
            Logger.error(logger, "  X: " + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(logger, "<<< destroy");
        try {
            CallNotifier syslog = getCore().getSyslogStore();
            syslog.logInfo("Service has been destroyed");
            // The foreground notification is stopped before the back-reference is cleared.
            syslog.stopForegroundNotification();
            syslog.service = null;
        } catch (Exception e) {
            Logger.error(logger, "  X: " + e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        // A null intent or action skips all work and returns 2, START_NOT_STICKY, so the system
        // does not recreate the service for that start.
        if (intent != null && (action = intent.getAction()) != null) {
            Logger.info(logger, "Ensuring core");
            // Ensures the application class is initialised
            String appName = CrashLoggingApplication.appName;
            // Commands ensure the core exists before using it, unlike onCreate, which goes
            // straight to getCore.
            CoreHelper.ensureCoreExists("service", false);
            Logger.info(logger, "Command: " + action);
            try {
                switch (action.hashCode()) {
                    case 3540994:
                        if (action.equals("stop")) {
                            // stopSelf only requests a stop, so the notification call right after
                            // it still runs within this command.
                            stopSelf();
                            getCore().getSyslogStore().stopAutoStartedNotification();
                            break;
                        } else {
                            break;
                        }
                    case 109757538:
                        if (action.equals("start")) {
                            if (CoreHelper.getCoreConfig().keepAlive.isEnabled()) {
                                Logger.info(logger, "Starting as foreground to keep app alive in background");
                                getCore().getSyslogStore().attachServiceForeground(this);
                            } else {
                                Bundle intentExtras = intent.getExtras();
                                // Missing extras count as false, which leads to the not-enabled
                                // log.
                                if (intentExtras != null ? intentExtras.getBoolean("StartForeground") : false) {
                                    Logger.info(logger, "Starting as foreground due to device boot or app update");
                                    getCore().getSyslogStore().attachServiceForeground(this);
                                } else {
                                    Logger.info(logger, "Service is not enabled");
                                }
                            }
                            // The back-reference is set whether or not the service went
                            // foreground.
                            CallNotifier syslog = getCore().getSyslogStore();
                            syslog.logInfo("Service has been created, keeping it around");
                            syslog.service = this;
                            break;
                        } else {
                            break;
                        }
                    case 1097506319:
                        if (action.equals("restart")) {
                            getCore().getSyslogStore().stopAutoStartedNotification();
                            if (!CoreHelper.getCoreConfig().keepAlive.isEnabled()) {
                                // With keep-alive off, restart only removes the auto-started
                                // notification and does not attach the service to the foreground.
                                return super.onStartCommand(intent, flags, startId);
                            }
                            getCore().getSyslogStore().attachServiceForeground(this);
                            break;
                        } else {
                            break;
                        }
                }
            } catch (Exception e) {
                Logger.error(logger, "  x: " + e);
            }
            // Unmatched actions and exceptions from any command both end here, returning the
            // superclass result.
            return super.onStartCommand(intent, flags, startId);
        }
        return 2;
    }
}
