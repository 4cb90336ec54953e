/*
 * Finds the sender id for an app and opens a key-value store named com.google.android.gms.appid. A
 * non-null gcmSenderId is used as it is. Otherwise the application id is used, with the numbered
 * form reduced to its second part, and a malformed numbered id leaves appId null. checkNotDeleted
 * runs before each read of the app's state.
 */
package unnamed;

import android.content.Context;

public final class FirebaseAppIdHelper {
    public static final KeyTag PUBLIC_KEY_TAG = new KeyTag("|S||P|");
    public static final KeyTag ID_TAG = new KeyTag("|S|id");
    public static final String[] SENDER_TYPES = {"*", "FCM", "GCM", ""};

    public final KeyValueStore store;
    public final String appId;

    public FirebaseAppIdHelper(FirebaseApp app) {
        Object lock = KeyValueStore.lock;
        app.checkNotDeleted();
        Context context = app.applicationContext;
        this.store = new KeyValueStore(context, "com.google.android.gms.appid");
        app.checkNotDeleted();
        FirebaseOptions options = app.options;
        String sender = options.gcmSenderId;
        if(sender == null) {
            app.checkNotDeleted();
            sender = options.applicationId;
            // Application ids starting with "1:" or "2:" carry the sender number as their second part.
            if(sender.startsWith("1:") || sender.startsWith("2:")) {
                String[] split = sender.split(":");
                // Exactly four parts are required; "1:1234:android:abc" yields "1234", while
                // "1:1234" leaves appId null.
                if(split.length != 4) {
                    sender = null;
                }
                else {
                    sender = split[1];
                    if(sender.isEmpty()) {
                        sender = null;
                    }
                }
            }
        }

        this.appId = sender;
    }
}
