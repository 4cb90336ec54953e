/*
 * Keeps one context, set at construction. The static instance stays null until something assigns
 * it.
 */
package unnamed;

import android.content.Context;

/** The signature verifier's shared instance; it keeps the application context. */
public final class AppCache {
    public static AppCache instance;
    public final Context context;

    public AppCache(Context context) { this.context = context; }
}
