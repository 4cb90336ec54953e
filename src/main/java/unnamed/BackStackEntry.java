/*
 * Pairs a NavBackStackEntry with its destination id, copied once at construction.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;

/** A navigation back stack entry and its destination (whose id is also called a). */
public class BackStackEntry {
    public final NavBackStackEntry entry;
    public final Destination destination;

    public BackStackEntry(NavBackStackEntry entry) {
        this.entry = entry;
        this.destination = new Destination(entry.getDestination().getId());
    }

    public static final class Destination {
        public final int id;
        public final int a;

        Destination(int id) {
            this.id = id;
            // a holds the same value as id.
            this.a = id;
        }
    }
}
