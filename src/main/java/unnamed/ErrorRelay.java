/*
 * Holds an ErrorCallback, fixed at construction, for reported errors.
 */
package unnamed;

/** Passes reported errors on to its handler. */
public final class ErrorRelay {
    public final ErrorCallback errorHandler;

    public ErrorRelay(ErrorCallback errorHandler) {
        this.errorHandler = errorHandler;
    }
}
