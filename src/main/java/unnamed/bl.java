package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Collection extensions (firstOrNull, first, sortedWith, joinToString). */
public final class bl {
    public static Object X(List list) { return list.isEmpty() ? null : list.get(0); }

    public static Object W(List list) { return CollectionsKt.first(list); }

    public static List j0(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }

    /** joinToString(separator); the trailing arguments are the defaulted prefix, postfix and transform. */
    public static String b0(Iterable items, String separator, Object prefix, Object postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
