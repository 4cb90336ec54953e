/*
 * getDone blocks until the future's delegate yields a value, retrying through interrupts without
 * losing them.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureValues {
    /** The value of a done future, waiting through interrupts; a failed future throws ExecutionException. */
    public static Object getDone(SubmittedFuture future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.delegate.get();
                } catch (InterruptedException e) {
                    // The interrupt is noted and get is retried, since the value is still needed.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restoring the flag lets callers further up still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }
}
