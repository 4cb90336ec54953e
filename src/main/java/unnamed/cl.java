/*
 * J wraps the given array, so writes to the array show through the list; K copies it into an
 * independent ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List builders: J a read-only list, K a mutable ArrayList of the elements. */
public final class cl {
    public static List J(Object[] elements) { return kotlin.collections.ArraysKt.asList(elements); }

    public static ArrayList K(Object[] elements) { return new ArrayList<>(Arrays.asList(elements)); }
}
