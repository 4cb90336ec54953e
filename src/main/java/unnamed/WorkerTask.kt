/*
 * Pairs a ListenableWorker with its WorkerParameters; foregroundInfoAsync asks the worker for its
 * future on each call and caches nothing.
 */
package unnamed

import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture

/** A running worker with the parameters it was started with. */
class WorkerTask(@JvmField val worker: ListenableWorker, @JvmField val params: WorkerParameters) {
    fun foregroundInfoAsync(): ListenableFuture<ForegroundInfo> = worker.foregroundInfoAsync
}
