package unnamed;

import androidx.core.app.NotificationCompat;

/** The style of the incoming call notification below API 31. */
public class NotificationStyle extends NotificationCompat.DecoratedCustomViewStyle {
}
