/*
 * Runs DataStore migrations in order over one value and collects their clean-up steps for later.
 */
package unnamed

import androidx.datastore.core.DataMigration
import kotlinx.coroutines.runBlocking

object MigrationRunner {
    /** Runs each migration that applies to [data], in order, and adds its clean-up to [cleanUps]. */
    @JvmStatic
    suspend fun run(migrations: List<*>, cleanUps: MutableList<Step>, data: Any?): Any? {
        var current = data
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            // Each check sees the output of the migrations before it, not the original data.
            if (migration.shouldMigrate(current)) {
                // The clean-up is registered before migrate runs, so a migration that throws still
                // has its clean-up listed. The step blocks its thread and ignores its argument.
                cleanUps.add(object : Step {
                    override fun invoke(value: Any?): Any? = runBlocking { migration.cleanUp() }
                })
                current = migration.migrate(current)
            }
        }
        return current
    }
}
