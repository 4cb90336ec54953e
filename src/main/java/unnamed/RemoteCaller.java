/*
 * A suspend-style call from Java. The method name selects the remote operation, and mapper
 * converts its answer.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Calls a method of the remote push service and maps its answer with the given function. */
public interface RemoteCaller {
    Object call(String method, mb0 mapper, Continuation continuation);
}
