/*
 * Static list and set helpers that copy collections or read items without throwing on a missing
 * index; ListUtils extends it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** List helpers. */
public class ListUtil {
    public static List copyList(Collection items) { return new ArrayList(items); }

    /**
     * LinkedHashSet drops duplicates but keeps the order in which each item was first seen.
     */
    public static Set toSet(Collection items) { return new LinkedHashSet(items); }

    /**
     * Any index outside 0 to size minus 1 gives null, so getOrNull(-1, list) or getOrNull(3, a
     * three-item list) returns null; a stored null also comes back as null.
     */
    public static Object getOrNull(int index, List list) { return index >= 0 && index < list.size() ? list.get(index) : null; }

    /** The first item, or null for an empty list (its callers test for null). */
    public static Object first(List list) { return list.isEmpty() ? null : list.get(0); }
}
