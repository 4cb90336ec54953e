/*
 * Both fields point to one and the same weakly keyed map.
 */
package unnamed;

import java.util.WeakHashMap;

/** ViewCompat's per-view caches. */
public final class ViewCompatCache {
    public static final WeakHashMap cache = qq1.a;
    public static final WeakHashMap viewMap = qq1.a;
}
