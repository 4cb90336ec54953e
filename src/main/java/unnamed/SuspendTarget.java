/*
 * proceed takes no inputs; its continuation alone carries the caller's state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function proceed, resumed through ResumeContinuation. */
public interface SuspendTarget {
    Object proceed(Continuation continuation);
}
