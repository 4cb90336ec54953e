/*
 * A handler with a settable source that answers a key and step asynchronously through a
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Second of the two handlers a DelegatingHandler forwards to. */
public abstract class SecondarySourceHandler {
    public Source source;

    public abstract Object handle(String key, Step step, Continuation continuation);
}
