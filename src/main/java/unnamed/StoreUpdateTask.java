/*
 * When run, writes the day into the heartbeat store under an agent key, with no check of what is
 * already stored.
 */
package unnamed;

/** Stores the day of use for the agent. */
public final class StoreUpdateTask implements Runnable {
    public final HeartbeatStore store;
    public final String day;
    public final String agent;
    public final AgentKey key;

    public StoreUpdateTask(HeartbeatStore store, String day, String agent, AgentKey key) {
        this.store = store;
        this.day = day;
        this.agent = agent;
        this.key = key;
    }

    @Override
    public final void run() {
        // The entry is chosen by key.agent, and the day string is stored exactly as given.
        this.store.store(this.key.agent, this.day);
    }
}
