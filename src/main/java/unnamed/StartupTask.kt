/*
 * Adapts a suspend block to a plain two-argument function. invoke starts the block on the caller's
 * thread without a dispatcher and returns its result, or COROUTINE_SUSPENDED if it suspends; the
 * block draws only on flags.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The first job of [flags], as a suspend lambda taking (scope, continuation): loads the feature
 * values from the store and publishes them, so feature reads wait for it.
 */
class StartupTask(private val flags: RemoteFeatureFlags, private val completion: Continuation<Any?>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Whatever the store's load returns is handed to FeatureRegistry.INSTANCE.publish.
        val block: suspend () -> Any? = { FeatureRegistry.INSTANCE.publish(flags.store.load()) }
        // The continuation argument must be a Continuation, or the cast throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
