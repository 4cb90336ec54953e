/*
 * Each call may return the suspended marker instead of a value, and later resume through the
 * continuation it was given.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A local or remote source of data; its suspend calls take the caller's continuation explicitly. */
public interface DataSource {
    Object fetch(Object input, Continuation<?> continuation);

    Object load(Continuation<?> continuation);

    Object clear(Continuation<?> continuation);
}
