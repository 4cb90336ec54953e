/*
 * Carries a fixed message, so every instance reads the same whichever path threw it.
 */
package unnamed;

/** Thrown when a coroutine is resumed at a point that only an error can reach. */
public final class UnreachableResumeException extends IllegalStateException {
    public UnreachableResumeException() {
        super("Collection of table changes ended without an error");
    }
}
