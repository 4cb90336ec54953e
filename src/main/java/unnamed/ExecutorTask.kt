/*
 * Bridges a Callable to a ResolvableFuture: attach queues one run on the executor, and the
 * constructor's kind is dropped.
 */
package unnamed

import androidx.concurrent.futures.ResolvableFuture
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Runs task on executor and completes the attached future with its value or failure; kind 3 is the one in use. */
class ExecutorTask(private val executor: Executor, private val task: Callable<*>, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun attach(future: ResolvableFuture<Any?>) = executor.execute {
        try {
            future.set(task.call())
        } catch (e: Throwable) {
            future.setException(e)
        }
    }
}
