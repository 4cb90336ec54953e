/*
 * run returns its result at once, or the suspension marker, with the continuation last.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function run, resumed through SuspendContinuation3. */
public interface SuspendRunner {
    Object run(Object input, Continuation continuation);
}
