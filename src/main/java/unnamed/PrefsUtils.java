package unnamed;

import android.content.Context;

public abstract class PrefsUtils {
    /**
     * Clears and deletes shared preferences.
     * @param ctx the context
     * @param name the settings name
     * @return true if the preferences were deleted successfully.
     */
    public static boolean deletePrefs(Context ctx, String name) {
        // Returns false when the file could not be deleted; this Context method needs API level 24
        // or later.
        return ctx.deleteSharedPreferences(name);
    }
}
