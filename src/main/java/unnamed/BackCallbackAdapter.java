/*
 * Adapts the platform predictive-back callback to BackCallback and wraps each BackEvent in a
 * BackEventCompat. Start, progress and cancel events are dropped while host.activeCallback is
 * null.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackHost host;
    public final BackCallback callback;

    public BackCallbackAdapter(BackHost host, BackCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onBackCancelled() {
        if (host.activeCallback == null) return;
        callback.onCancelled();
    }

    @Override
    public void onBackInvoked() {
        // Invoke has no activeCallback check, so it reaches the callback even when the other
        // events were dropped.
        callback.onInvoked();
    }

    @Override
    public void onBackProgressed(@NonNull BackEvent backEvent) {
        if (host.activeCallback == null) return;
        BackEventCompat backEventWrapper = new BackEventCompat(backEvent);
        callback.onProgress(backEventWrapper);
    }

    @Override
    public void onBackStarted(@NonNull BackEvent backEvent) {
        if (host.activeCallback == null) return;
        BackEventCompat backEventWrapper = new BackEventCompat(backEvent);
        callback.onStart(backEventWrapper);
    }
}
