/*
 * Immutable wrapper around one Throwable, which the constructor does not check for null.
 */
package unnamed;

/** An error to report. */
public final class ErrorEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }
}
