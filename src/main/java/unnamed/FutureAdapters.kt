/*
 * Creates an unset ResolvableFuture, hands it to task.attach, then wraps that same future in
 * SubmittedFuture.
 */
package unnamed

import androidx.concurrent.futures.ResolvableFuture

object FutureAdapters {
    /** Starts task and returns the future it completes. */
    @JvmStatic
    fun submit(task: ExecutorTask): SubmittedFuture = SubmittedFuture(ResolvableFuture.create<Any?>().also { task.attach(it) })
}
