/*
 * Holds the context statically; current() returns null until the field is assigned.
 */
package unnamed;

import android.content.Context;

/** The application context the push client was initialized with. */
public final class ClientContext {
    static Context context;

    public static Context current() {
        return context;
    }
}
