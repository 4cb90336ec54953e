/*
 * Compiled form of a suspend execute: input, int flags and a long time, then the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function execute, resumed through SuspendWrapper. */
public interface SuspendingOperation {
    Object execute(Object input, int flags, long time, Continuation continuation);
}
