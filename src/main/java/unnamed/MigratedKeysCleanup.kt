/*
 * Runs one of three suspendable actions chosen by kind: 0 removes migrated SharedPreferences keys,
 * 1 executes the PendingWork, and any other value runs the held MessageProcessor and returns Unit.
 */
package unnamed

import android.content.SharedPreferences
import java.io.IOException

class MigratedKeysCleanup(
    val target: Any?,
    val kind: Byte
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (kind.toInt()) {
        0 -> cleanup()
        1 -> (target as PendingWork).execute()
        else -> {
            ((target as ProcessorHolder).processor.value as MessageProcessor).process()
            Unit
        }
    }

    fun cleanup(): Any? {
        val ld = target as PrefsMigration

        val edit = (ld.sharedPrefs.value as SharedPreferences).edit()
        val keys = ld.keySet
        // A null key set clears every entry rather than removing specific keys.
        if (keys == null) {
            edit.clear()
        } else {
            val it = keys.iterator()
            while (it.hasNext()) {
                edit.remove(it.next() as String)
            }
        }

        // commit writes synchronously, and on failure the IOException is thrown before the key set
        // is cleared, so the set is left intact.
        val commit = edit.commit()
        if (!commit) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }
        // The preferences file is deleted only when no entries remain after the removal.
        if ((ld.sharedPrefs.value as SharedPreferences).all.isEmpty()) {
            PrefsFiles.delete(ld.context, ld.name)
        }

        keys?.clear()
        return Unit
    }
}
