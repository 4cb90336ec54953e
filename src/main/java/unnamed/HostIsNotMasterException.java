/*
 * Checked exception holding only a message; callers must catch or declare it.
 */
package unnamed;

/** The host the client talked to is not the master host. */
public final class HostIsNotMasterException extends Exception {
    public HostIsNotMasterException(String message) {
        super(message);
    }
}
