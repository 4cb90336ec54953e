/*
 * Holds what a migration needs. The preferences file is opened, always in private mode, only when
 * sharedPrefs.value is first read.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Moves the keys [keySet] (all keys when null) of the shared preferences [name] out of them. */
class PrefsMigration(
    @JvmField val context: Context,
    @JvmField val name: String,
    @JvmField val keySet: MutableSet<String>?,
) {
    @JvmField
    val sharedPrefs: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }
}
