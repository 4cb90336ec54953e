/*
 * ALL is read once when the class loads and is kept as that same object.
 */
package unnamed;

import java.util.Set;

public final class PrefsKeys {
    /** The key set that means "migrate every key"; compared by identity. */
    public static final Set<String> ALL = androidx.datastore.migrations.SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();
}
