/*
 * Only keeps the providers of the heartbeat store and of the user agent; the constructor does
 * nothing else.
 */
package unnamed;

/** Records a heartbeat for each day the app is used and hands out the stored ones. */
public final class HeartbeatScheduler {
    public final LazyProvider storeProvider;
    public final LazyProvider agentProvider;

    public HeartbeatScheduler(LazyProvider storeProvider, LazyProvider agentProvider) {
        this.storeProvider = storeProvider;
        this.agentProvider = agentProvider;
    }
}
