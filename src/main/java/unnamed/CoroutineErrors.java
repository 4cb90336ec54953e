/*
 * Gives compiled state machines two kinds of failure: fail throws an IllegalStateException, and
 * failure wraps an exception as a failed Result value.
 */
package unnamed;

import kotlin.Result;

/** Failures of compiled coroutine state machines. */
public final class CoroutineErrors {
    /**
     * Never returns normally, so a caller can end a branch with it.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The value of a failed kotlin Result as a resumed state machine receives it. */
    public static Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
