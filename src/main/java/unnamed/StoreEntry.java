/*
 * Holds only the job that signals completion of one queued update.
 */
package unnamed;

/** One pending data store update; ack completes when it is done. */
public final class StoreEntry {
    public final CoroutineJob ack;

    public StoreEntry(CoroutineJob ack) {
        this.ack = ack;
    }
}
