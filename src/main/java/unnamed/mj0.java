/*
 * Exposes LifecycleRegistry's state setter as g, which moves observers through every event between
 * the old state and the new one.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** LifecycleRegistry; g sets the current state. */
public class mj0 extends LifecycleRegistry {
    public mj0(LifecycleOwner owner) { super(owner); }

    public void g(Lifecycle.State state) { setCurrentState(state); }
}
