/*
 * Holds a work name as a one-argument function, so the database is supplied later. invoke casts
 * its argument to WorkDatabase and asks the work spec DAO for that name's work.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

/** Kind 10: the ids of the unfinished work enqueued under name. */
public final class NamedQuery implements Function1 {
    public final String name;
    public final byte kind;

    public NamedQuery(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        return ((WorkDatabase) db).workSpecDao().getUnfinishedWorkWithName(name);
    }
}
