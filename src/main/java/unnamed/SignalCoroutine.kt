/*
 * Coroutine body with two behaviours chosen by kind. Kind 0 calls source.start once and completes
 * with NoResult. Any other kind passes the coroutine to SignalSource.process and returns whatever
 * that yields. The started flag records that the single call has already been made, so a later
 * resume only checks the delivered result instead of calling the source again.
 */
package unnamed

import kotlin.coroutines.Continuation

class SignalCoroutine(
    @JvmField val source: SignalSource,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : CoroutineBase(2, continuation), CoroutineBodyWithScope {

    @JvmField
    var started: Boolean = false

    /**
     * This instance acts as a factory: each invoke builds a fresh instance bound to the given
     * continuation and runs it. Any kind other than 0 becomes 1 in the copy.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = NoResult.INSTANCE
        val continuation = second as Continuation<Any?>?
        when (kind.toInt()) {
            0 -> return SignalCoroutine(source, continuation, 0).run(unit)
            else -> return SignalCoroutine(source, continuation, 1).run(unit)
        }
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (kind.toInt()) {
            0 -> return SignalCoroutine(source, continuation, 0)
            else -> return SignalCoroutine(source, continuation, 1)
        }
    }

    override fun run(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The flag is set before calling start so that a resume after suspension takes
                    // the branch above rather than starting the source a second time.
                    started = true
                    if (source.start(this) === suspended) {
                        return suspended
                    }
                }
                return NoResult.INSTANCE
            }
            else -> {
                var outcome = result
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    started = true
                    // The result of process is returned unchanged, either the suspended marker or
                    // the finished value.
                    outcome = SignalSource.process(source, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
