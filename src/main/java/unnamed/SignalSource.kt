/*
 * Exposes start and process in continuation-passing form, so callers outside Kotlin suspend
 * functions can call them. Each call returns its result directly or returns COROUTINE_SUSPENDED.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Source whose start and processing suspend; the calls take the caller's continuation explicitly. */
interface SignalSource {
    /** Starts the source; returns COROUTINE_SUSPENDED while it is still starting. */
    fun start(continuation: Continuation<Any?>): Any?

    /** Processes the input; returns the outcome, or COROUTINE_SUSPENDED while it is not ready. */
    fun process(continuation: Continuation<Any?>): Any?

    companion object {
        fun process(source: SignalSource, continuation: Continuation<Any?>): Any? = source.process(continuation)
    }
}
