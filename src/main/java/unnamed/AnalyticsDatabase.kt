/*
 * Turns each record into one JSON object and appends it to the file, ending with a newline.
 */
package unnamed

import java.io.File
import java.util.concurrent.Executor
import org.json.JSONObject

/** Analytics records waiting for upload, one JSON line each in [file]; [scheduler] runs its writes. */
class AnalyticsDatabase(private val file: File, @JvmField val scheduler: Executor) {
    /**
     * Synchronized, so concurrent inserts on one instance never interleave their lines.
     */
    @Synchronized
    fun insert(record: AnalyticsRecord) {
        val json = JSONObject().put("name", record.name).put("time", record.time).put("properties", JSONObject(record.properties))
        file.appendText(json.toString() + "\n")
    }
}
