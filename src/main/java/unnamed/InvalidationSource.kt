/*
 * Carries sets of changed table ids to every collector through a shared flow with no replay and
 * room for 64 buffered sets.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** The ids of tables that changed, as each change is seen; collecting never ends normally. */
class InvalidationSource {
    @JvmField
    val changes = MutableSharedFlow<Set<Int>>(extraBufferCapacity = 64)

    /**
     * Runs collection in the given continuation; since a shared flow never completes, this returns
     * COROUTINE_SUSPENDED.
     */
    fun collect(collector: FlowCollector<Set<Int>>, continuation: Continuation<Any?>): Any? =
        suspend { changes.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
