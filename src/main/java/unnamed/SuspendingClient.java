/*
 * From Java, request returns the answer directly, or the suspension marker while it waits.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A client whose request suspends until the answer arrives. */
public interface SuspendingClient {
    Object request(Object method, Object argument, Continuation continuation);
}
