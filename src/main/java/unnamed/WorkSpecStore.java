/*
 * Wraps a WorkDatabase to record when a work spec was scheduled.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/** The work spec table of a work database. */
public final class WorkSpecStore {
    public final WorkDatabase db;

    public WorkSpecStore(WorkDatabase db) {
        this.db = db;
    }

    public void markScheduled(long now, String id) {
        // The DAO takes the id first, the reverse of markScheduled's order.
        db.workSpecDao().markWorkSpecScheduled(id, now);
    }
}
