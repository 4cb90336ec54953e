/*
 * A cold flow that passes upstream values through a DistinctCollector, which receives the
 * downstream collector and a holder of the last value passed on.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The upstream values without consecutive repeats. */
class DistinctFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new holder for each collect call, so separate collections share no previous value.
        val previous = ErrorHolder()
        previous.value = NO_VALUE
        upstream.collect(DistinctCollector(this, previous, collector))
    }

    companion object {
        /** Stands for "no value passed on yet", so that a first null also counts as new. */
        @JvmField
        val NO_VALUE: Any = Options("NULL", 9)
    }
}
