/*
 * Function object that runs one WorkSpec DAO update against the WorkDatabase it is given.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

/** Kind 7: clears the scheduled mark of all unfinished work and returns how many specs changed. */
public final class CountQuery implements Function1 {
    public final byte kind;

    public CountQuery(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        // The argument is cast without a check, so it must be a WorkDatabase.
        return ((WorkDatabase) db).workSpecDao().resetScheduledState();
    }
}
