/*
 * Static collection helpers: membership tests, copies into a growable ArrayList, and a join that
 * fills in Kotlin joinToString defaults according to a bit mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** List helpers. */
public final class ListUtils extends ListUtil {
    public static boolean contains(Collection items, Object item) { return items.contains(item); }

    public static boolean containsItem(Collection items, Object item) { return items.contains(item); }

    public static List copyOf(Collection items) { return new ArrayList(items); }

    /**
     * Copying out of Arrays.asList gives a list that can grow, unlike the fixed-size list from
     * ListFactory.listOf.
     */
    public static ArrayList mutableListOf(Object[] items) { return new ArrayList(Arrays.asList(items)); }

    public static Object firstOrNull(List list) { return list.isEmpty() ? null : list.get(0); }

    /** joinToString(separator, prefix, postfix, transform); a set bit in mask takes the default of that argument. */
    public static String join(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        // Only bits 1, 2, 4 and 32 are read, and the limit is always -1, meaning no limit, so the
        // "..." marker never appears. Example: mask 7 on [a, b] gives "a, b", whatever separator,
        // prefix and postfix were passed.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        return join(items, separator, prefix, postfix, transform, mask);
    }
}
