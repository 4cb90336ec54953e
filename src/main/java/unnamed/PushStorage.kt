/*
 * Reads and clears the push client's private preferences file. Both methods ignore the
 * continuation and return their result directly, without suspending.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import kotlin.coroutines.Continuation

/** Stored push state: the master host app's package and the token data kept with it. */
class PushStorage(private val context: Context) {
    private val prefs = context.getSharedPreferences("vkpns_push_storage", Context.MODE_PRIVATE)

    /** The stored host, or null; a host that is no longer installed is dropped. */
    @Suppress("UNUSED_PARAMETER")
    fun validateHost(continuation: Continuation<Any?>): Any? {
        val host = prefs.getString("master_host", null) ?: return null
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed;
            // otherwise its result is discarded and the host is returned.
            context.packageManager.getPackageInfo(host, 0)
            host
        } catch (e: PackageManager.NameNotFoundException) {
            // apply writes in the background, so the removal shows in prefs at once but reaches
            // disk later.
            prefs.edit().remove("master_host").apply()
            null
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun clear(continuation: Continuation<Any?>): Any? {
        // Removes every key, master_host included, and returns Unit.
        prefs.edit().clear().apply()
        return Unit
    }
}
