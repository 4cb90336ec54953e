/*
 * A NotificationCompat.Builder where callers set public fields and the flag bits of a plain
 * Notification, then call build(). build() copies everything into the builder's setters before
 * building. Nothing is applied earlier, so a field changed after build() only counts on the next
 * build.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;
import java.util.ArrayList;

/** NotificationCompat.Builder filled through fields (and notification's icon, when and flags); build() applies them. */
public final class NotificationBuilder extends NotificationCompat.Builder {
    private final Context context;
    public final Notification notification = new Notification();
    public final ArrayList<SenderInfo> people = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public IconCompat largeIcon;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public String category;
    /**
     * visibility and priority default to 0, which are NotificationCompat.VISIBILITY_PRIVATE and
     * PRIORITY_DEFAULT.
     */
    public int visibility;
    public int priority;
    public int number;
    public int color;
    public boolean showWhen;
    public boolean colorized;
    public boolean colorizedSet;
    public long timeout;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.context = context;
        // when defaults to construction time, so notifications built without setting it carry that
        // timestamp.
        notification.when = System.currentTimeMillis();
    }

    /**
     * Static wrapper giving outside code the builder's protected text length limit.
     */
    public static CharSequence styledText(CharSequence text) { return limitCharSequenceLength(text); }

    /**
     * Sets or clears only the mask bits. For example, setFlag(FLAG_ONGOING_EVENT, true) makes
     * build() call setOngoing(true).
     */
    public void setFlag(int mask, boolean value) {
        if (value) notification.flags |= mask;
        else notification.flags &= ~mask;
    }

    @Override
    public Notification build() {
        // Flags are read once. Ongoing, auto-cancel and alert-once each follow their bit and are
        // false when it is clear.
        int flags = notification.flags;
        setSmallIcon(notification.icon).setWhen(notification.when).setShowWhen(showWhen)
                .setContentTitle(contentTitle).setContentText(contentText).setSubText(subText)
                .setContentIntent(contentIntent).setCategory(category).setVisibility(visibility).setPriority(priority)
                .setNumber(number).setColor(color).setTimeoutAfter(timeout)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0).setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        // Without colorizedSet the builder's own default stays instead of being forced to false.
        if (colorizedSet) setColorized(colorized);
        // IconCompat becomes a platform Icon using the stored context.
        if (largeIcon != null) setLargeIcon(largeIcon.toIcon(context));
        // The high-priority argument comes from FLAG_HIGH_PRIORITY, so setFlag with that mask
        // controls it.
        if (fullScreenIntent != null) setFullScreenIntent(fullScreenIntent, (flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        // Each SenderInfo becomes a Person with its name, icon and key, in list order.
        for (SenderInfo p : people) addPerson(new Person.Builder().setName(p.name).setIcon(p.icon).setKey(p.key).build());
        return super.build();
    }
}
