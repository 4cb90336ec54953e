/*
 * b is copied once from the inherited destination at construction; later changes to destination
 * are not seen.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;

/** A navigation back stack entry; b is its destination, whose a is the destination id. */
public final class kr0 extends BackStackEntry {
    public final Destination b;

    public kr0(NavBackStackEntry entry) {
        super(entry);
        this.b = destination;
    }
}
