/*
 * Tells upstream failures from downstream ones by comparing identity with the exception left in
 * fromDownstream, the holder handed to DistinctCollector.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowCatching {
    /**
     * Collects flow into collector and returns the failure of the upstream, or null when it completes.
     * A failure thrown by the collector itself, or the cancellation of this coroutine, is rethrown.
     */
    suspend fun collectCatching(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        val fromDownstream = ErrorHolder()
        try {
            flow.collect(DistinctCollector(collector, fromDownstream))
        } catch (e: Throwable) {
            val downstream = fromDownstream.value as Throwable?
            if (e === downstream || e is CancellationException && currentCoroutineContext()[Job]?.isCancelled == true) throw e
            if (downstream == null) return e
            // When upstream reports only a cancellation, the downstream failure is thrown as the
            // cause and carries it as suppressed; otherwise the upstream error is thrown and
            // carries the downstream one.
            if (e is CancellationException) {
                downstream.addSuppressed(e)
                throw downstream
            }
            e.addSuppressed(downstream)
            throw e
        }
        return null
    }
}
