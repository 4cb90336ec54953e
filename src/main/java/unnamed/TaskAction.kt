/*
 * Runs one insert of the record into the analytics database on whatever thread executes it.
 */
package unnamed

/** Inserts [record] into [database]; [kind] 10 is the analytics insert. */
class TaskAction(private val database: AnalyticsDatabase, private val record: AnalyticsRecord, private val kind: Int) : Runnable {
    override fun run() {
        database.insert(record)
    }
}
