/*
 * notifyListeners runs each registered listener once, then forgets it.
 */
package unnamed;

import java.util.ArrayList;

/** The outcome of a ResultFuture, guarded by lock, and the listeners to run once it completes. */
public final class FutureState {
    public final Object lock = new Object();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public boolean complete;
    public Exception exception;
    public Object result;

    public final void notifyListeners() {
        // Snapshot and clear first, so a listener added while these run is kept for a later call
        // instead of running now.
        ArrayList<Runnable> pending = new ArrayList<>(this.listeners);
        this.listeners.clear();
        for (Runnable listener : pending) {
            listener.run();
        }
    }
}
