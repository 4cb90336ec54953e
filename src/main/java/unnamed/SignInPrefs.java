/*
 * Reads strings from the com.google.android.gms.signin preferences file, opened in private mode,
 * with a per-instance lock held for each read; instance and instanceLock are static slots for a
 * shared copy.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {

    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;

    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String read(String key) {
        this.lock.lock();
        try {
            // Returns null when the key is absent; the finally block releases the lock even if
            // getString throws.
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
