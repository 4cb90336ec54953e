/*
 * Gives each thread its own reusable TypedValue, created on first access, so lookups need not
 * allocate a new one.
 */
package unnamed;

import android.util.TypedValue;

/** A per-thread TypedValue for resource lookups. */
public final class ResourceUtil {
    public static final ThreadLocal<TypedValue> tempValue = ThreadLocal.withInitial(TypedValue::new);
}
