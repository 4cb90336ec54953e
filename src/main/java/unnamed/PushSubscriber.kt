/*
 * One call runs the whole subscription synchronously and ignores the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Subscribes the app for pushes: issues a new token for the package and reports it to the request. */
class PushSubscriber(private val tokens: TokenService, private val packageName: String) {
    @Suppress("UNUSED_PARAMETER")
    fun subscribe(request: SubscriptionRequest, continuation: Continuation<Any?>): Any? {
        // issue runs before fetch. An exception from either, or from succeed itself, goes to fail,
        // and Unit is returned either way.
        try {
            tokens.issue(packageName)
            request.registry.succeed(tokens.fetch())
        } catch (e: Exception) {
            request.registry.fail(e)
        }
        return Unit
    }
}
