/*
 * Runs one request-and-reply exchange with a push service host. callService takes the first bind
 * intent a factory offers, binds to it, and sends a Message naming the method. It then waits for
 * the reply whose what equals responseCode, parses that reply's data and unbinds. Subclasses only
 * name themselves through clientName, which labels errors and logs.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Calls a push service host over a Messenger: binds to the first host a factory names, sends the
 * method as a request and waits for the answer with the expected code.
 */
abstract class ArbiterClientBase(
    private val logger: PushLogger?,
    private val settings: Settings,
    private val context: Context,
    private val clientFactories: MutableList<ServiceClientFactory>,
) {
    /** How the client binds to a host. */
    class Settings(@JvmField val bindFlags: Int)

    abstract val clientName: String

    suspend fun callService(
        requestCode: Int,
        method: String,
        responseCode: Int,
        parser: (Bundle) -> Any?,
        onCancel: (Throwable?) -> Unit,
        timeoutMs: Long,
    ): Result<Any?> = runCatching {
        // Factory order sets priority. An empty list, or only null intents, fails the call.
        val intent = clientFactories.firstNotNullOfOrNull { it.bindIntent(context) }
            ?: throw IllegalStateException("$clientName: no push service host is installed")
        // The timeout covers both binding and the reply. runCatching also catches the
        // TimeoutCancellationException, so a timeout returns a failure instead of throwing.
        withTimeout(timeoutMs) {
            var connection: ServiceConnection? = null
            try {
                val binder = suspendCancellableCoroutine<IBinder> { cont ->
                    val conn = object : ServiceConnection {
                        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                            // The isActive check stops a second resume, for example from a
                            // reconnect or from a connection that arrives after the timeout.
                            if (cont.isActive) cont.resume(service)
                        }

                        // A disconnect during the wait is not reported; the timeout ends the wait.
                        override fun onServiceDisconnected(name: ComponentName?) {}
                    }
                    // Stored before binding so the finally block can unbind even when the wait is
                    // cancelled.
                    connection = conn
                    if (!context.bindService(intent, conn, settings.bindFlags)) {
                        cont.resumeWithException(IllegalStateException("$clientName: cannot bind to ${intent.component}"))
                    }
                }
                val reply = suspendCancellableCoroutine<Bundle> { cont ->
                    val replyTo = Messenger(Handler(Looper.getMainLooper()) { msg ->
                        if (msg.what == responseCode && cont.isActive) cont.resume(msg.data)
                        // Every message is consumed, but only one with the expected code resumes
                        // the call.
                        true
                    })
                    // onCancel hears only about a cancelled reply wait, not a cancelled bind.
                    cont.invokeOnCancellation(onCancel)
                    logger?.debug("$clientName: calling $method")
                    val request = Message.obtain(null, requestCode)
                    request.data = Bundle().apply { putString("method", method) }
                    request.replyTo = replyTo
                    Messenger(binder).send(request)
                }
                parser(reply)
            } finally {
                // Runs on success, failure and timeout, after the parser has read the reply.
                connection?.let { context.unbindService(it) }
            }
        }
    }
}
