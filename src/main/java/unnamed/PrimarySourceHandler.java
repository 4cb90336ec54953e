/*
 * handle receives a key, a step and a continuation; source is a mutable field open to subclasses.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** First of the two handlers a DelegatingHandler forwards to. */
public abstract class PrimarySourceHandler {
    public Source source;

    public abstract Object handle(String key, Step step, Continuation continuation);
}
