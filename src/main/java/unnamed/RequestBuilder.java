/*
 * Mutable holder of a call's parts. The build method returns the same object.
 */
package unnamed;

/** A Play services API call: what runs it, the features it needs and its method key. */
public final class RequestBuilder {
    public Object run;
    public Scope[] scopes;
    public char featureId;

    public RequestBuilder build() { return this; }
}
