/*
 * From Java, pass returns the suspension marker if it suspends, or its result otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function pass, resumed through SuspendStateHolder. */
public interface SuspendGate {
    Object pass(Object input, boolean flag, Continuation continuation);
}
