/*
 * Callbacks for one back gesture: start and progress events, followed by either invoked or
 * cancelled.
 */
package unnamed;

import androidx.activity.BackEventCompat;

/** Receives the stages of a predictive back gesture. */
public interface BackCallback {
    void onStart(BackEventCompat event);

    void onProgress(BackEventCompat event);

    void onInvoked();

    void onCancelled();
}
