/*
 * Closes a resource after use. A failure while closing is attached to the original cause as a
 * suppressed exception, so the cause keeps priority.
 */
package unnamed;

import java.io.Closeable;

/** Closeable.closeFinally: closes, keeping the first failure. */
public final class pw1 {
    public static void g(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable e) {
            if (cause != null) cause.addSuppressed(e);
        }
    }
}
