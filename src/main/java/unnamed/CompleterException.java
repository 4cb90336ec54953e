/*
 * Carries a message and a kind; returning this from fillInStackTrace skips capturing the stack,
 * which makes it cheap to create.
 */
package unnamed;

/** Fails a future whose completer was lost; it carries no stack trace. */
public final class CompleterException extends Throwable {
    public final byte kind;

    public CompleterException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
