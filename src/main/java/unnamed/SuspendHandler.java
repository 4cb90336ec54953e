/*
 * Java form of a suspend call: key and step first, continuation last.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Handles a keyed request with a callback step; may suspend. */
public interface SuspendHandler {
    Object handle(String key, Step step, Continuation continuation);
}
