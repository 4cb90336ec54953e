/*
 * arrayListOf gives a resizable copy; listOf gives a fixed-size list backed by the array, so
 * writes go through to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Collection builders. */
public final class CollectionBuilders {
    public static ArrayList arrayListOf(Object... items) { return new ArrayList(Arrays.asList(items)); }

    public static List listOf(Object[] items) { return Arrays.asList(items); }
}
