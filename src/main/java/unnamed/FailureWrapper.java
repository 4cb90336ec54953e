/*
 * Wraps an exception as a BaseFailure and returns it from getCause.
 */
package unnamed;

public final class FailureWrapper extends BaseFailure {
    public final Exception exception;

    public FailureWrapper(Exception exc) {
        this.exception = exc;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.exception;
    }
}
