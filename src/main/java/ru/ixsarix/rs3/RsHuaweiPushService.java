/*
 * Receives HMS push callbacks. New tokens are passed straight to the core context on the callback
 * thread. Each non-null message is handed to the main thread, with an empty task posted first and
 * the message task run 1000 ms later.
 */
package ru.ixsarix.rs3;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.EmptyTask;
import unnamed.Logger;
import unnamed.TaskRunnable;

public final class RsHuaweiPushService extends HmsMessageService {
    public static final Logger logger = new Logger("Huawei", (byte) 15);

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.info(logger, "New token: <...>");
        // Ensures the application class is initialised
        String appName = CrashLoggingApplication.appName;
        // Unlike the Firebase service, the token is delivered synchronously rather than posted to
        // the main thread.
        CoreHelper.getCoreContext().onHuaweiToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null message is only logged and never reaches the task queue.
        if (remoteMessage != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new EmptyTask((byte) 1));
            handler.postDelayed(new TaskRunnable(remoteMessage, (byte) 17), 1000);
            return;
        }
        Logger.info(logger, "message received: null");
    }
}
