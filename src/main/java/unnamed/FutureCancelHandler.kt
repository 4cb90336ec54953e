/*
 * The cause is ignored, and cancel(false) leaves a running task uninterrupted.
 */
package unnamed

/** Cancels the future when the coroutine waiting for it is cancelled; kind 1 is the one in use. */
class FutureCancelHandler(private val future: SubmittedFuture, @Suppress("UNUSED_PARAMETER") kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.delegate.cancel(false)
    }
}
