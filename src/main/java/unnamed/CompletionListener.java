/*
 * Bridges a finished ListenableFuture into a suspended coroutine, resuming its continuation once
 * with the value or failure, or cancelling it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.CancellableContinuation;

/** Kind 12: resumes the continuation with the outcome of the finished future, or cancels it. */
public final class CompletionListener implements Runnable {
    public final ListenableFuture future;
    public final CancellableContinuation continuation;
    public final byte kind;

    public CompletionListener(ListenableFuture future, CancellableContinuation continuation, byte kind, boolean unused) {
        this.future = future;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            continuation.cancel(null);
            return;
        }
        Object result;
        try {
            // Blocks if the future is not yet done.
            result = future.get();
        } catch (ExecutionException e) {
            // Unwraps to the future's own exception so the coroutine sees what failed rather than
            // the wrapper.
            result = kotlin.ResultKt.createFailure(e.getCause() != null ? e.getCause() : e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
            result = kotlin.ResultKt.createFailure(e);
        }
        continuation.resumeWith(result);
    }
}
