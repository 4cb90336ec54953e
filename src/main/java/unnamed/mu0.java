/*
 * Declares one suspend-style method that takes an input plus the continuation to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function b, resumed through ContinuationWrapper. */
public interface mu0 {
    Object b(Object input, Continuation continuation);
}
