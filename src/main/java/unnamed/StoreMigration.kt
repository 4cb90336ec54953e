/*
 * getDataStore may return null. migrate suspends and reports its outcome as a Result.
 */
package unnamed

import android.content.Context

/** Moves data from an old store into the push SDK's storage. */
interface StoreMigration {
    fun getDataStore(context: Context, task: CollectTask): Any?

    suspend fun migrate(context: Context): Result<Any?>
}
