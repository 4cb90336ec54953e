/*
 * Lifecycle observer that takes a lifecycle owner and an event through enqueue.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** @noinspection ALL*/
public interface Dispatcher
    extends LifecycleObserver
{

    public abstract void enqueue(LifecycleOwner owner, Lifecycle.Event lifecycleevent);
}
