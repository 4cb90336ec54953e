package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner. */
public interface pa0 extends LifecycleOwner {
}
