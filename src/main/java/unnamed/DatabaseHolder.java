/*
 * Keeps the WorkDatabase reference for code that reads ids from it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/** Hands out ids stored in the work database. */
public final class DatabaseHolder {
    public final WorkDatabase workDatabase;

    public DatabaseHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
