/*
 * Looks the method up by reflection once, when the class initialises; any failure leaves method
 * null, so callers must check it before invoking.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;

/** Trace.isTagEnabled(long), looked up once; null where the platform lacks it. */
public final class TraceMethodHolder {
    public static final Method method = find();

    private static Method find() {
        try {
            return Trace.class.getMethod("isTagEnabled", long.class);
        } catch (Exception e) {
            return null;
        }
    }
}
