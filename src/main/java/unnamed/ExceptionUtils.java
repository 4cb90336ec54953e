/*
 * Three unrelated static helpers: reading lines, forwarding a menu selection, and a null check
 * that names the failure.
 */
package unnamed;

import java.io.Reader;

import kotlin.jvm.functions.Function1;

/** Static helpers shared by library and app code. */
public final class ExceptionUtils {
    /** Hands each line of reader to action, then closes the reader. */
    public static void forEachLine(Reader reader, Function1 action) {
        kotlin.io.TextStreamsKt.forEachLine(reader, action);
    }

    /** Lets menuAction handle the selected item; true when it did. */
    public static boolean dispatchMenuItem(android.view.MenuItem item, MenuAction menuAction) {
        // Returns whatever menuAction reports; this method adds no handling of its own.
        return menuAction.onMenuItemSelected(item);
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
