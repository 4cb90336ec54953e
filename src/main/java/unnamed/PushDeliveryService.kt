/*
 * Turns a batch of push messages into service intents for the host app. sendPushes walks the list
 * and builds one intent per message, aimed at the app's own package. It copies each data entry
 * into the extras and starts the service. It runs synchronously, ignores the continuation and
 * reports OK for the whole batch.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.vk.push.core.push.SendPushesResult
import kotlin.coroutines.Continuation
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService

/** Hands push messages that arrive by IPC to the app's messaging service (see TaskCoroutine variant 3). */
class PushDeliveryService(
    private val context: Context,
    @JvmField val logger: Lazy<PushLogger>,
    @JvmField val callerValidator: CallerValidator,
    @JvmField val errorReporter: PushErrorReporter,
) {
    companion object {
        /** Sends each message to the app as a MESSAGING_EVENT intent carrying its data. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun sendPushes(service: PushDeliveryService, messages: ArrayList<*>?, continuation: Continuation<Any?>): Any? {
            // A null list counts as empty; every element must be a RemoteMessage, or the cast
            // throws.
            for (message in messages.orEmpty()) {
                // Each message gets a fresh intent, so extras from one message never leak into the
                // next.
                val intent = Intent(RuStoreMessagingService.ACTION).setPackage(service.context.packageName)
                (message as RemoteMessage).data.forEach { (key, value) -> intent.putExtra(key, value) }
                service.context.startService(intent)
            }
            return SendPushesResult.OK
        }
    }
}
