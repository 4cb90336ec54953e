/*
 * Opens a preferences DataStore backed by the given file, with the factory's default corruption
 * handling, migrations and scope.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

object StoreFiles {
    /** A preferences data store kept in [file]. */
    @JvmStatic
    fun open(file: File): DataStore<Preferences> = PreferenceDataStoreFactory.create(produceFile = { file })
}
