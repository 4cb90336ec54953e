/*
 * Reports whether a SharedPreferences file holds data once the predicate passes, checking the
 * given keys or, for the ALL set, any stored entry.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

internal class SharedPrefsChecker(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val predicate: MigrationCheck,
    private val fallback: PresenceFallback
) {
    /**
     * Opened lazily, so the file is touched only after the predicate passes.
     */
    private val prefs = LazyValue(PrefsLocator(context, prefsName, 0))

    // null means every key is checked
    private val keysList = if (keys === PrefsKeys.ALL) null else ListUtil.toSet(keys)

    suspend fun checkPresence(message: Any?): Boolean {
        if (!(predicate.check(message) as Boolean)) {
            return false
        }
        val sharedPreferences = prefs.value as SharedPreferences
        // An empty key set gives false; otherwise one stored key is enough.
        return keysList?.let { list ->
            if (list.isEmpty()) false else list.any { sharedPreferences.contains(it as String) }
        } ?: sharedPreferences.all.isNotEmpty()
    }
}
