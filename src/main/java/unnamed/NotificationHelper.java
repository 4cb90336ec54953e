/*
 * Wraps the NotificationManager looked up once in the constructor. createChannel registers a
 * channel, and notifyWithTag posts under a tag and id pair.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** The app's access to the NotificationManager. */
public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = context.getSystemService(NotificationManager.class);
    }

    /**
     * Calling this again with an existing channel id updates that channel rather than adding a
     * second one.
     */
    public void createChannel(NotificationChannel channel) { notificationManager.createNotificationChannel(channel); }

    /**
     * Tag and id together identify a notification. The same id under two tags gives two
     * notifications, and repeating a pair replaces the earlier one. The manager takes the tag
     * first.
     */
    public void notifyWithTag(int id, Notification notification, String tag) { notificationManager.notify(tag, id, notification); }
}
