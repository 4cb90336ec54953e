/*
 * Bridges a ListenableFuture to a caller that passes its continuation by hand.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object FutureAwait {
    /** Waits for future's value; cancelling the wait cancels the future and stops the worker. */
    fun await(future: ListenableFuture<*>, worker: WorkerTask, continuation: Continuation<Any?>): Any? = suspend {
        suspendCancellableCoroutine<Any?> { wait ->
            future.addListener({
                // A cancelled future cancels the wait instead of resuming it.
                if (future.isCancelled) {
                    wait.cancel()
                } else {
                    try {
                        wait.resume(future.get())
                    } catch (e: ExecutionException) {
                        // The ExecutionException is unwrapped so the caller sees the task's own
                        // failure.
                        wait.resumeWithException(e.cause ?: e)
                    }
                }
            }, DirectExecutor.INSTANCE)
            wait.invokeOnCancellation {
                worker.worker.stop()
                // cancel(false) does not interrupt a computation already running.
                future.cancel(false)
            }
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
