/*
 * An unchecked exception, so it needs no throws clause; it carries only a message.
 */
package unnamed;

/** Thrown when a migration is run through an overload its subclass did not override. */
public final class MigrationException extends RuntimeException {
    public MigrationException(String message) {
        super(message);
    }
}
