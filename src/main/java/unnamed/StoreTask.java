/*
 * Clears the heartbeat store when run, on whatever thread executes the runnable.
 */
package unnamed;

/** Kind 7: clears the store once its heartbeats have been sent. */
public final class StoreTask implements Runnable {
    public final HeartbeatStore store;
    public final byte kind;

    public StoreTask(HeartbeatStore store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.store.clear();
    }
}
