/*
 * Caches one string in memory over a SharedPreferences entry, taking every read and write under
 * one coroutine mutex so they never interleave.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Keeps the push token in [prefs], with an in-memory copy; access is serialised by a mutex. */
class TokenStorage(private val prefs: SharedPreferences) {
    private val mutex = Mutex()
    private var token: String? = null

    suspend fun readToken(): String? = mutex.withLock {
        // A null read is not cached, so later reads go to prefs again until a value exists.
        token ?: prefs.getString(KEY, null).also { token = it }
    }

    suspend fun update(value: String?) = mutex.withLock {
        token = value
        // apply writes to disk in the background, while the in-memory copy already holds the new
        // value.
        prefs.edit().putString(KEY, value).apply()
    }

    /** Drops the in-memory copy and reads the stored token again. */
    suspend fun refresh() = mutex.withLock {
        token = prefs.getString(KEY, null)
    }

    private companion object {
        const val KEY = "push_token"
    }
}
