/*
 * Opens a named preferences file in mode 0, private to the app; the static lock is one object
 * shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A private preferences file; lock guards reads and writes across instances. */
public final class KeyValueStore {
    public static final Object lock = new Object();
    public final SharedPreferences prefs;

    public KeyValueStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, 0);
    }
}
