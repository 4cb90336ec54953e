/*
 * fallback logs at error level with the stack trace and rethrows nothing.
 */
package unnamed

import android.util.Log

object Handlers {
    /** Logs an error nobody else handles. */
    @JvmField
    val fallback: (Throwable) -> Unit = { Log.e("VkpnsClientSdk", "Unhandled error", it) }
}
