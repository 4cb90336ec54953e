/*
 * Lock-free queue with a one-time close: close is synchronized so only the first call sets the
 * Closed marker, and the volatile field lets tryReceive see it without locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Pending data store updates. tryReceive gives an update, or once closed and drained a Closed marker, else null. */
public final class UpdateQueue {
    private final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
    private volatile Closed closed;

    /** Closes the queue with cause; with cancel the queued updates are dropped. False if already closed. */
    public synchronized boolean close(Throwable cause, boolean cancel) {
        if (closed != null) {
            return false;
        }
        closed = new Closed(cause);
        if (cancel) {
            queue.clear();
        }
        return true;
    }

    public Object tryReceive() {
        Object element = queue.poll();
        // Polling first drains the queued updates before the marker, and after that the same
        // Closed object comes back on every call.
        return element != null ? element : closed;
    }
}
