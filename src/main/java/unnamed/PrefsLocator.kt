/*
 * Each invoke asks the context again; Android returns the same instance for the same name within a
 * process.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Opens the named shared preferences file in the given mode. */
class PrefsLocator(private val context: Context, private val name: String, private val mode: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = context.getSharedPreferences(name, mode)
}
