/*
 * A completion callback that logs a cancelled call at debug level, tagged with the client's name
 * and carrying the cause.
 */
package unnamed

import android.util.Log

/** Logs that call [kind] of [client] was cancelled, with the cause. */
class IpcCancelHandler(private val client: ArbiterClientBase, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Log.d(client.clientName, "Call $kind was cancelled", cause)
    }
}
