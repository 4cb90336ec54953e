/*
 * A bare continuation that reruns invokeSuspend on every resume. It forwards a final value, or an
 * error thrown while running, to completion, and its context is always empty, so it has no
 * dispatcher and no job.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A suspend lambda that suspends only through its own scope (no dispatcher); completion gets its result. */
abstract class p61(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(o: Any?): Any?

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // A failed result is not thrown here: ResultChecks.failure wraps it, and invokeSuspend
        // receives it as its parameter.
        val param = result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull()
        val outcome = try {
            invokeSuspend(param)
        } catch (t: Throwable) {
            completion?.resumeWith(Result.failure(t))
            return
        }
        // COROUTINE_SUSPENDED means a later resume will come, so completion is left waiting until
        // then.
        if (outcome !== COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(outcome))
    }
}
