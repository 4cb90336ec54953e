/*
 * Collects an icon, title, PendingIntent and extras bundle, and build() turns them into a
 * NotificationCompat.Action that carries the extras and the showsUi flag. The int constructor
 * hands off to the full one with a fresh, empty extras bundle.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/** Builds a notification action; showsUi (default true) tells whether tapping it opens a screen. */
public final class ActionBuilder {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras;
    public boolean showsUi = true;

    public ActionBuilder(int iconRes, CharSequence title, PendingIntent intent) {
        // An icon resource of 0 gives a null icon instead of a resource icon.
        this(iconRes == 0 ? null : IconCompat.createWithResource(null, "", iconRes), title, intent, new Bundle());
    }

    public ActionBuilder(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        this.extras = extras;
    }

    public final NotificationCompat.Action build() {
        return new NotificationCompat.Action.Builder(this.icon, this.title, this.intent).addExtras(this.extras).setShowsUserInterface(this.showsUi).build();
    }
}
