/*
 * tagWithPrefix puts WorkManager's shared log prefix before the given name.
 */
package unnamed;

import androidx.work.Logger;

/** Log tag of the work that runs a worker in the foreground. */
public final class ForegroundRunner {
    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
}
