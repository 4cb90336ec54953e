/*
 * Continuation that also dispatches, cancels and delivers items through a Callback2.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Dispatcher2 extends Continuation {
    Options dispatch(Object item, Callback2 callback);
    void cancel(Object item);
    void deliver(Object item, Callback2 callback);
}
