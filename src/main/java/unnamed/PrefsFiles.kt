/*
 * A false result from deleteSharedPreferences becomes an IOException naming the file, so callers
 * must handle that failure.
 */
package unnamed

import android.content.Context
import java.io.IOException

object PrefsFiles {
    /** Deletes the shared preferences file [name]. */
    @JvmStatic
    fun delete(context: Context, name: String) {
        if (!context.deleteSharedPreferences(name)) {
            throw IOException("Unable to delete SharedPreferences: $name")
        }
    }
}
