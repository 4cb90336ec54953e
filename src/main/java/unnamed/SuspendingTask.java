/*
 * run takes only the continuation and may return the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function run, resumed through TaskContinuation. */
public interface SuspendingTask {
    Object run(Continuation continuation);
}
