/*
 * Static helpers that compiled Kotlin calls: null-tolerant equality, the lateinit failure thrown
 * under several names, duration conversion through j00, and layout suppression gated by API level.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;
import kotlin.UninitializedPropertyAccessException;

/** Checks and helpers that compiled Kotlin code calls. */
public class Intrinsics {
    /**
     * Two nulls are equal, a null a never equals a non-null b, and otherwise a's own equals
     * decides.
     */
    public static boolean areEqual(Object a, Object b) { return a == null ? b == null : a.equals(b); }

    public static void throwUninitializedPropertyAccessException(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /**
     * This and the two aliases below all end in the same exception and message, whichever name a
     * caller uses.
     */
    public static void throwUninitializedPropertyAccess(String name) { throwUninitializedPropertyAccessException(name); }

    public static void throwUninitializedProperty(String name) { throwUninitializedPropertyAccessException(name); }

    public static void throwUninitialized(String name) { throwUninitializedPropertyAccessException(name); }

    public static long toDuration(long value, Enum<?> unit) { return j00.of(value, unit); }

    public static long intToDuration(int value, Enum<?> unit) { return j00.of(value, unit); }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        // ViewGroup.suppressLayout exists from API 29; on older releases the call does nothing.
        if (Build.VERSION.SDK_INT >= 29) group.suppressLayout(suppress);
    }
}
