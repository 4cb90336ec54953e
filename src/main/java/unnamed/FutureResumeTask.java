/*
 * Turns the outcome of a done future into a Result and passes it to the waiting continuation.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/** Resumes wait with the done future's value or failure; a cancelled future cancels wait unless cancelAsError. */
public final class FutureResumeTask implements Runnable {
    private final SubmittedFuture future;
    private final CancellableWait wait;
    private final boolean cancelAsError;

    public FutureResumeTask(SubmittedFuture future, CancellableWait wait, int kind, boolean cancelAsError) {
        this.future = future;
        this.wait = wait;
        this.cancelAsError = cancelAsError;
    }

    @Override
    public void run() {
        // With cancelAsError, a cancelled future falls through: getDone throws
        // CancellationException, which the RuntimeException branch reports as a failure.
        if (future.delegate.isCancelled() && !cancelAsError) {
            wait.continuation.cancel(null);
            return;
        }
        try {
            wait.continuation.resumeWith(FutureValues.getDone(future));
        } catch (ExecutionException e) {
            // Unwraps the task's exception; one without a cause is reported as itself.
            wait.continuation.resumeWith(CoroutineErrors.failure(e.getCause() != null ? e.getCause() : e));
        } catch (RuntimeException e) {
            wait.continuation.resumeWith(CoroutineErrors.failure(e));
        }
    }
}
