/*
 * Java form of relay: the input, then the continuation that receives the result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function relay, resumed through SuspendStateHolder2. */
public interface SuspendRelay {
    Object relay(Object input, Continuation continuation);
}
