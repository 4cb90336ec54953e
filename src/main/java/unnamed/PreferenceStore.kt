/*
 * Reads a named preferences store once through a DataStore delegate whose corruption handler
 * substitutes empty preferences, passes that snapshot to the caller's function, and then removes
 * the backing file; getDataStore opens the same located file on its own.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Hands the contents of the preferences store [storeName] to [migration] and deletes the store file
 * once that is done.
 */
class PreferenceStore(private val storeName: String, private val migration: (Preferences) -> Any?) : StoreMigration {

    private val Context.preferencesDataStore: DataStore<Preferences> by StoreDelegates.preferences(storeName, ReplaceFileCorruptionHandler { emptyPreferences() })

    override fun getDataStore(context: Context, task: CollectTask): Any? {
        return StoreFiles.open(DataFiles.locate(context, storeName))
    }

    override suspend fun migrate(context: Context): Result<Any?> {
        return kotlin.runCatching {
            val preferences = context.preferencesDataStore.data.first()
            val migrated = migration(preferences)

            // The file is deleted only after the migration function returns; any exception from
            // reading, migrating or deleting ends up in the failed Result.
            DataFiles.locate(context, storeName).delete()
            migrated
        }
    }
}
