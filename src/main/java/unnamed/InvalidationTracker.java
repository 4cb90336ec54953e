/*
 * Bridges Room's own invalidation tracker to a callback. The constructor registers an observer for
 * the named tables, and each set of table names Room reports is passed straight to onInvalidated.
 * refresh and refreshTables make Room re-check its versions synchronously, gated by the optional
 * listener, and always answer Unit.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Follows changes to the given tables through the database's own tracker and hands each set of changed tables to
 * onInvalidated. A refresh re-reads the change log, but only while listener (if set) answers true.
 */
public final class InvalidationTracker {
    public final RoomDatabase database;
    public final Function1 onInvalidated;
    public Function0 listener;

    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String[] tableNames, boolean useTempTable, Function1 onInvalidated) {
        this.database = database;
        this.onInvalidated = onInvalidated;
        // Registering in the constructor means changes are delivered from construction on, as sets
        // of table names rather than ids.
        database.getInvalidationTracker().addObserver(new androidx.room.InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                InvalidationTracker.this.onInvalidated.invoke(tables);
            }
        });
    }

    public Object refresh(Continuation continuation) {
        return refreshTables(null, continuation);
    }

    public Object refreshTables(Object unused, Continuation continuation) {
        // No listener means always refresh; a listener answering false, null or a non-Boolean
        // skips the refresh.
        if (listener == null || Boolean.TRUE.equals(listener.invoke())) {
            database.getInvalidationTracker().refreshVersionsSync();
        }
        // Returns Unit directly and never suspends, so callers get a finished result rather than
        // COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }
}
