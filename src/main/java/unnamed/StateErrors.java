/*
 * Always throws IllegalStateException, with the state appended directly after the message and no
 * separator.
 */
package unnamed;

/** Failure for a state that the code does not expect. */
public final class StateErrors {
    public static void unexpected(Object state, String message) {
        throw new IllegalStateException(message + state);
    }
}
