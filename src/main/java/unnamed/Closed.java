/*
 * Holds the throwable a queue was closed with, as given.
 */
package unnamed;

/** Marks a closed queue, with the cause it was closed with. */
public final class Closed {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }
}
