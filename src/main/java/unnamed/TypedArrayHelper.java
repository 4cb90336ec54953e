/*
 * Utility for reading TypedArray attributes that may hold a reference or a plain int.
 */
package unnamed;

import android.content.res.TypedArray;

public final class TypedArrayHelper {
    /** Reads a resource id, or an int where the attribute holds no reference. */
    public static int getIntOrDefault(TypedArray a, int index, int def) {
        int id = a.getResourceId(index, -1);
        // -1 marks "not a reference": "@dimen/x" gives its id, 5 gives 5, and an absent attribute
        // gives def.
        return id == -1 ? a.getInt(index, def) : id;
    }
}
