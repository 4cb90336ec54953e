/*
 * Gives suspend lambdas their Continuation behaviour; context is borrowed from completion, which
 * must be set.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda of [arity] arguments. Each resume runs one [run] step with the resumed value;
 * a step that does not suspend ends the lambda and hands its value, or its failure, to [completion].
 */
abstract class CoroutineBase(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun run(result: Any?): Any?

    abstract fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?>

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failed result isn't thrown; it is wrapped by CoroutineErrors.failure and passed to
            // run as a value. An exception thrown by run fails completion instead.
            run(result.exceptionOrNull()?.let { CoroutineErrors.failure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means run will be resumed later, so completion waits.
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
