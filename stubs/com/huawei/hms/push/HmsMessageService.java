// Stands in for Huawei HMS Push Kit (not served by the registries).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.HashMap;

/**
 * Receives push events as com.huawei.push.action.MESSAGING_EVENT intents: a "token" extra is a new
 * token, any other extras are the data of a message. Subclasses override the callbacks they need.
 */
public abstract class HmsMessageService extends Service {
    public static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            String token = intent.getStringExtra("token");
            if (token != null) {
                onNewToken(token);
            } else {
                HashMap<String, String> data = new HashMap<>();
                Bundle extras = intent.getExtras();
                if (extras != null) for (String key : extras.keySet()) data.put(key, String.valueOf(extras.get(key)));
                onMessageReceived(new RemoteMessage(data));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    public void onNewToken(String token) { }

    public void onMessageReceived(RemoteMessage message) { }
}
