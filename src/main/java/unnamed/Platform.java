/*
 * Detects two platform facts once, when the class loads. unsafeAvailable is true only if
 * sun.misc.Unsafe loads and declares a field of its own type; any throwable on the way counts as
 * false. littleEndian follows the native byte order.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

public abstract class Platform {
    public static final boolean unsafeAvailable = hasUnsafe();
    public static final boolean littleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;

    private static boolean hasUnsafe() {
        try {
            Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            for (Field field : unsafe.getDeclaredFields()) {
                if (field.getType() == unsafe) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
