/*
 * An immutable holder for the source a request was made for.
 */
package unnamed;

/** A request made on behalf of a source. */
public final class CallRequest {
    public final Object source;

    public CallRequest(Object source) {
        this.source = source;
    }
}
