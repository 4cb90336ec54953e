/*
 * The continuation comes last, as in every compiled suspend signature.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function run, resumed through ResumableContinuation. */
public interface SuspendBlock {
    Object run(Object input, Continuation continuation);
}
