/*
 * Gives a property delegate on Context that builds a preferences DataStore on its first read and
 * returns that same instance on every later read. It uses double-checked locking on the delegate
 * object.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object StoreDelegates {
    /** A delegate that opens the preferences data store [name] once and then keeps it. */
    @JvmStatic
    fun preferences(name: String, handler: ReplaceFileCorruptionHandler<Preferences>?) =
        object : ReadOnlyProperty<Context, DataStore<Preferences>> {
            // Volatile, so a store assigned inside the lock is seen by threads that read it
            // outside the lock.
            @Volatile
            private var store: DataStore<Preferences>? = null

            override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
                store ?: synchronized(this) {
                    // Checked again under the lock, so two concurrent first reads cannot create
                    // two stores for one file. The file is located from the Context of the read
                    // that creates it.
                    store ?: PreferenceDataStoreFactory.create(handler) { DataFiles.locate(thisRef, name) }.also { store = it }
                }
        }
}
