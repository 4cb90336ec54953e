/*
 * Wires a WorkDatabase_Impl to an InvalidationTracker built from the given table map, view map and
 * table names. The tracker's callback is a function reference to this object's
 * notifyInvalidatedObservers(Set), and a RefreshGate is installed as the tracker's listener.
 * awaitTracking asks the tracker to refresh only while the database is open. A lock and a
 * LinkedHashMap are created alongside for bookkeeping.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class DatabaseInvalidation {
    public final Object key;
    public final IndexedProvider observers;
    public final ReentrantLock lock;
    public final WorkDatabase_Impl database;
    public final InvalidationTracker tracker;
    public final IndexedProvider subject;
    public final LinkedHashMap observers2;

    public DatabaseInvalidation(WorkDatabase_Impl database, LinkedHashMap tableMap, LinkedHashMap viewMap, String... tableNames) {
        this.database = database;
        this.subject = new IndexedProvider(this, (byte) 15);
        this.observers = new IndexedProvider(this, (byte)16);
        this.lock = new ReentrantLock();
        this.observers2 = new LinkedHashMap();
        Object monitor = Collections.newSetFromMap(new IdentityHashMap());
        monitor.getClass();
        this.key = new Object();
        // The function reference binds notifyInvalidatedObservers to this instance, so the tracker
        // calls back into this object rather than into the class.
        this.tracker = new InvalidationTracker(database, tableMap, viewMap, tableNames, true, new FunctionReference(1, this, DatabaseInvalidation.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte) 12));
        // The listener is set only after the tracker is fully constructed.
        this.tracker.listener = new RefreshGate(this, (byte) 6);
    }

    /**
     * Returns COROUTINE_SUSPENDED when refresh suspends so the calling coroutine can park; a
     * closed database, or a refresh that completes at once, yields Unit.
     */
    public final Object awaitTracking(kotlin.coroutines.Continuation request) {
        if (this.database.isOpen()) {
            Object result = this.tracker.refresh(request);
            if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
