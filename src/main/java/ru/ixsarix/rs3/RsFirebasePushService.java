/*
 * Receives Firebase token and message callbacks and moves the work onto the main thread. A service
 * task is queued at once, then a token task runs after 100 ms or a message task after 1000 ms.
 */
package ru.ixsarix.rs3;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.Logger;
import unnamed.ServiceTask;
import unnamed.TaskRunnable;
import unnamed.TokenTask;

public final class RsFirebasePushService extends FirebaseMessagingService {
    public final Logger logger = new Logger("Firebase", (byte) 15);
    public static final int resultCode = 0;

    @Override
    public void onNewToken(String token) {
        Logger.info(logger, "New token: <...>");
        Handler handler = new Handler(Looper.getMainLooper());
        // Both runnables go through the same main-looper handler, so the service task runs ahead
        // of the delayed token task.
        handler.post(new ServiceTask(this, (byte) 0));
        handler.postDelayed(new TokenTask(token, (byte) 0), 100);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ServiceTask(this, (byte) 1));
        handler.postDelayed(new TaskRunnable(message, (byte) 16), 1000);
    }
}
