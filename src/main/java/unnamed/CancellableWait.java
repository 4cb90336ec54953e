/*
 * Wraps a CancellableContinuationImpl around delegate so that the waiting coroutine can be resumed
 * later from elsewhere. Cancellation handlers still fire if the wait is cancelled first.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/** A cancellable suspension point of delegate, resumed from outside (see FutureResumeTask). */
public final class CancellableWait {
    public final CancellableContinuationImpl continuation;

    public CancellableWait(int resumeMode, Continuation delegate) {
        continuation = new CancellableContinuationImpl(delegate, resumeMode);
        // Links the continuation to the delegate's Job, so cancelling that job cancels this wait.
        continuation.initCancellability();
    }

    public void invokeOnCancellation(Function1 handler) {
        continuation.invokeOnCancellation(handler);
    }

    /** The value if already resumed, else the suspended marker. */
    public Object getResult() {
        // Callers return this from a suspend function so that it suspends when no value is there
        // yet.
        return continuation.getResult();
    }
}
