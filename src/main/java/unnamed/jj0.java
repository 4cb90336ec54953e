/*
 * getLifecycle returns d() directly, so mj0 must itself be a Lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** LifecycleOwner whose lifecycle is d(). */
public interface jj0 extends LifecycleOwner {
    mj0 d();

    @Override
    default Lifecycle getLifecycle() { return d(); }
}
