/*
 * Keeps the application context rather than the one passed in, so an activity given here is not
 * held. deleted is atomic, so checkNotDeleted sees a deletion made on another thread and then
 * throws IllegalStateException.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app's context and options, usable until deleted. */
public final class FirebaseApp {
    public final Context applicationContext;
    public final FirebaseOptions options;
    public final AtomicBoolean deleted = new AtomicBoolean();

    public FirebaseApp(Context context, FirebaseOptions options) {
        this.applicationContext = context.getApplicationContext();
        this.options = options;
    }

    public final void checkNotDeleted() {
        if (this.deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
