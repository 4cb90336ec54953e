/*
 * Immutable value; the constructor stores code, body and message as given, with no checks.
 */
package unnamed;

/** Status code, body and status message of an HTTP answer. */
public final class HttpResponse {
    public final int code;
    public final String body;
    public final String message;

    public HttpResponse(int code, String body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }
}
