/*
 * Detects the runtime by probing class names with Class.forName.
 */
package unnamed;

public abstract class JvmCheck {
    /** True on an Android runtime (libcore present), false on a plain JVM or under Robolectric. */
    public static boolean isAndroid() {
        return present("libcore.io.Memory") && !present("org.robolectric.Robolectric");
    }

    private static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            // Any Throwable, including linkage errors, counts as absent.
            return false;
        }
    }
}
