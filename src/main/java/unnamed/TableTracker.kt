/*
 * Keeps one Room invalidation observer matched to the tables that currently have observers.
 * syncTriggers, holding the counter's lock, replaces the registered observer with one covering
 * every table whose count is positive. That observer's callbacks emit the changed table positions
 * into invalidations.
 */
package unnamed

import androidx.room.InvalidationTracker
import androidx.work.impl.WorkDatabase_Impl

/** Tracks which of the database's tables are observed and reports their changes to invalidations. */
class TableTracker(@JvmField val database: WorkDatabase_Impl, private val tableNames: Array<String>) {
    @JvmField val observerCounter = ObserverCounter(tableNames.size)
    @JvmField val invalidations = InvalidationSource()
    private var observer: InvalidationTracker.Observer? = null

    /** After a count changed between 0 and 1, re-registers one room observer for the observed tables. */
    fun syncTriggers() {
        val lock = observerCounter.lock
        lock.lock()
        try {
            // Returns early when no count has crossed zero since the last sync, and finally still
            // unlocks. The flag is cleared before registering, so the next sync waits for another
            // count change.
            if (!observerCounter.needsSync) return
            observerCounter.needsSync = false
            val counts = observerCounter.counts
            // The old observer is removed before a new one is built, so only one is ever
            // registered. With no observed tables, none is added and observer becomes null.
            observer?.let { database.invalidationTracker.removeObserver(it) }
            val observed = tableNames.indices.filter { counts[it] > 0 }
            observer = if (observed.isEmpty()) null else object : InvalidationTracker.Observer(observed.map { tableNames[it] }.toTypedArray()) {
                override fun onInvalidated(tables: Set<String>) {
                    // Matching ignores case, and names not in tableNames are dropped. With
                    // tableNames ["a", "workspec"], a report of {"WorkSpec"} gives {1}.
                    val ids = tables.map { t -> tableNames.indexOfFirst { it.equals(t, true) } }.filter { it >= 0 }
                    // tryEmit does not suspend inside Room's callback. It returns false instead of
                    // waiting when the flow cannot take the set.
                    invalidations.changes.tryEmit(ids.toSet())
                }
            }.also { database.invalidationTracker.addObserver(it) }
        } finally {
            lock.unlock()
        }
    }
}
