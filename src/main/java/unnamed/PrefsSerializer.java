/*
 * INSTANCE exposes the DataStore library's own preferences serializer, typed as a Serializer of
 * Preferences, without wrapping it.
 */
package unnamed;

import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;

public final class PrefsSerializer {
    /** The serializer of the preferences store's file. */
    public static final Serializer<Preferences> INSTANCE = PreferencesSerializer.INSTANCE;
}
