/*
 * A NullPointerException subtype with one fixed message and no cause, so NPE handlers catch it
 * too.
 */
package unnamed;

/** Thrown when a failed future gives no cause. */
public final class NullCauseException extends NullPointerException {
    public NullCauseException() {
        super("The future failed without a cause");
    }
}
