/*
 * Resumes the waiting coroutine with Unit.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] when the work it waits for completes; [kind] 2 waits for an analytics insert. */
class ResumeCallback(private val continuation: CancellableContinuation<Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The isActive check skips a continuation that is already cancelled or resumed. Resuming
        // an already resumed continuation would throw.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
