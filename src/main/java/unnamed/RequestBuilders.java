/*
 * Factory that returns a fresh, empty RequestBuilder on every call.
 */
package unnamed;

/** Makes API call builders. */
public final class RequestBuilders {
    public static RequestBuilder newBuilder() { return new RequestBuilder(); }
}
