package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [SuspendFlow] whose collection behaviour is chosen by [caseIndex]:
 * 0 runs [action] before collecting [upstream], 1 collects [action] again while [upstream] allows a retry,
 * 2 and 3 collect [action] through a wrapping collector, and any other value collects [upstream]
 * through a [ChannelCollector] that applies [action].
 */
class RetryFlow(val action: Any?, val upstream: Any?, val caseIndex: Byte) : Flow<Any?> {
  /**
   * Case 4 falls through to the else branch, which collects upstream through a ChannelCollector.
   */
  constructor(upstream: Flow<Any?>, action: suspend FlowCollector<Any?>.(Any?) -> Unit) : this(action, upstream, 4)

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (caseIndex.toInt()) {
      0 -> {
        val scope = ChildScope(collector, coroutineContext)
        try {
          (action as suspend FlowCollector<Any?>.() -> Unit).invoke(scope)
        } finally {
          // Runs even if action throws. Upstream is collected only after action returns normally.
          scope.release()
        }
        (upstream as Flow<Any?>).collect(collector)
      }
      1 -> {
        var throwable: Throwable?
        var retryAttempt = 0L

        throwable = FlowCatching.collectCatching(action as Flow<Any?>, collector)
        // The predicate sees the attempt count before it is bumped, so the first retry is asked
        // with 0. A false answer rethrows the last failure.
        while (throwable != null) {
          if ((upstream as RetryPredicate).shouldRetry(collector, throwable, retryAttempt)) {
            retryAttempt++
            throwable = FlowCatching.collectCatching(action, collector)
          } else {
            throw throwable
          }
        }
      }
      2 -> {
        (action as RetryFlow).collect(
          DropWhileCollector(collector, upstream as suspend (Any?) -> Boolean)
        )
      }
      // An abort raised by this collector itself ends the collection quietly.
      3 -> {
        val channelCollector = ChannelCollector((upstream as suspend (Any?) -> Boolean), collector, 0)
        try {
          (action as RetryFlow).collect(channelCollector)
        } catch (e: FlowAbortException) {
          // Aborts raised by any other collector propagate unchanged.
          if (e.value !== channelCollector) throw e
        }
      }
      else -> {
        (upstream as Flow<Any?>).collect(
          ChannelCollector(collector, action as suspend FlowCollector<Any?>.(Any?) -> Unit)
        )
      }
    }
  }
}
