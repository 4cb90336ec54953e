/*
 * Adds every array element to a collection, returning true when it changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

/** Mutable collection helpers. */
public final class MutableCollections {
    public static boolean addAll(Collection target, Object[] items) { return Collections.addAll(target, items); }
}
