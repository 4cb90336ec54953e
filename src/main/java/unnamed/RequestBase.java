/*
 * Fixes the HTTP method and body at construction and routes HttpRequest's url() to getUrl().
 * Because url and body are final, subclasses only supply the address.
 */
package unnamed;

/** An HTTP request: method, optional body, and the url the subclass gives. */
public abstract class RequestBase extends HttpRequest {
    public final String body;

    public RequestBase(String method, String body) {
        super(method);
        this.body = body;
    }

    public abstract String getUrl();

    @Override
    public final String url() {
        return getUrl();
    }

    @Override
    public final String body() {
        return body;
    }
}
