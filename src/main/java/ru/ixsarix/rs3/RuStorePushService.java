/*
 * Receives RuStore push callbacks. Tokens are forwarded directly to the core context, and each
 * message is wrapped in a task posted to the main thread after 1000 ms, without the preliminary
 * task that the other push services post.
 */
package ru.ixsarix.rs3;

import android.os.Handler;
import android.os.Looper;

import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage;
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService;
import unnamed.CoreHelper;
import unnamed.Logger;
import unnamed.TaskRunnable;

public final class RuStorePushService extends RuStoreMessagingService {
    public static final Logger logger = new Logger("RuStore", (byte) 15);
    public static boolean isPushEnabled = true;
    public static boolean isRetryEnabled = true;
    public static boolean isTokenSyncEnabled = true;

    @Override
    public void onNewToken(String token) {
        Logger.info(logger, "New token: <...>");
        CoreHelper.getCoreContext().onRuStoreToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(message, (byte) 18), 1000);
    }
}
