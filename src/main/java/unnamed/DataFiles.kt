/*
 * Builds the path only. The file is neither created nor checked, and the application context's
 * files directory is always used.
 */
package unnamed

import android.content.Context
import java.io.File

object DataFiles {
    /** The file of the preferences data store [name], where the datastore library keeps it. */
    @JvmStatic
    fun locate(context: Context, name: String): File =
        File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
}
