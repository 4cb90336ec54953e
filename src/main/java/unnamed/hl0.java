/*
 * Records which lifecycle owner an observer registration belongs to; d compares by identity, so a
 * null owner matches only null.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** The registration of an observer: the owner it is bound to (null when observed forever). */
public final class hl0 {
    public final LifecycleOwner owner;

    public hl0(LifecycleOwner owner) { this.owner = owner; }

    /** Whether the registration is bound to this owner. */
    public boolean d(Object owner) { return this.owner == owner; }
}
