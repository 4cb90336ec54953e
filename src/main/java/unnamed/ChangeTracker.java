/*
 * sync may suspend; it returns its result or the suspended marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function sync, resumed through CoroutineStateMachine. */
public interface ChangeTracker {
    Object sync(Continuation continuation);
}
