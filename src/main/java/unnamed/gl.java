/*
 * O sorts in place, stably; a null comparator uses natural order.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** sortWith. */
public final class gl {
    public static void O(List list, Comparator comparator) { Collections.sort(list, comparator); }
}
