/*
 * Reads the private static theUnsafe field by reflection once, during class initialisation.
 */
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** The JVM's Unsafe instance, for volatile field access and CAS through field offsets. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failure here fails class initialisation, so any later use of UNSAFE throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
