/*
 * Re-exports androidx Lifecycle.State.CREATED as a static constant.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/** Lifecycle states. */
public final class ej0 {
    public static final Lifecycle.State CREATED = Lifecycle.State.CREATED;
}
