/*
 * Returning true tries the failed collection again, while false lets the cause end it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Decides whether a failed collection is tried again; attempt counts the retries so far. */
fun interface RetryPredicate {
    suspend fun shouldRetry(collector: FlowCollector<Any?>, cause: Throwable, attempt: Long): Boolean
}
