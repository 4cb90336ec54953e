/*
 * Checked exception that lets callers branch on statusCode after the body could not be used.
 */
package unnamed;

/** An answer whose body could not be read; keeps the status code. */
public final class HttpStatusException extends Exception {
    public final int statusCode;

    public HttpStatusException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
