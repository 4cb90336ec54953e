/*
 * Keys are held weakly, so an entry disappears once its view has been garbage-collected.
 */
package unnamed;

import java.util.WeakHashMap;

/** ViewCompat's per-view cache. */
public final class qq1 {
    public static final WeakHashMap a = new WeakHashMap();
}
