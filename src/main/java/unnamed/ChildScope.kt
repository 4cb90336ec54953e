/*
 * Guards the emissions of a collector lent out during a collection.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** Collector lent to an action inside a collection: it emits downstream, only from the collecting coroutine and until released. */
class ChildScope(private val downstream: FlowCollector<Any?>, private val collectContext: CoroutineContext) : Collector {
    private var released = false

    override suspend fun emit(value: Any?) {
        // Emitting after release, or from another Job, fails with IllegalStateException, so values
        // cannot leave the collecting coroutine.
        check(!released && currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        downstream.emit(value)
    }

    fun release() {
        // After this call, every emit fails.
        released = true
    }
}
