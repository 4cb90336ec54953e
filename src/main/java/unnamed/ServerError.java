/*
 * Carries a server failure's HTTP status code next to the exception message, for callers to
 * inspect.
 */
package unnamed;

/** A 5xx answer of the server. */
public final class ServerError extends Exception {
    public final int statusCode;

    public ServerError(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
