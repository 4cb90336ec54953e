/*
 * Calls canUseFullScreenIntent directly, so callers must check the API level first.
 */
package unnamed;

import android.app.NotificationManager;

/** API 34+: whether full-screen intents are allowed. */
public final class FullScreenPolicy {
    public static boolean canUseFullScreen(NotificationManager manager) { return manager.canUseFullScreenIntent(); }
}
