/*
 * Subclasses supply url and body per call; method is fixed once at construction.
 */
package unnamed;

/** An HTTP request of the push client. */
public abstract class HttpRequest {
    public final String method;

    public HttpRequest(String method) {
        this.method = method;
    }

    public abstract String url();

    /** The body to send, or null for none. */
    public abstract String body();
}
