/*
 * Moves subscribing to the wrapped source onto the executor. The source is subscribed on the
 * executor's thread, not the caller's, and subscribe returns at once.
 */
package unnamed

import java.util.concurrent.Executor

/** Runs [source] on [scheduler]. */
class ScheduledOperation(private val source: Subscriptions.Source, private val scheduler: Executor) : Subscriptions.Source {
    override fun subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit) {
        scheduler.execute { source.subscribe(onError, onComplete) }
    }
}
