/*
 * Reads and writes one named file in filesDir on the IO dispatcher. Any exception, such as a
 * missing file on read, becomes a failed Result.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A small text file in the app's files folder. */
class TextFileStore(context: Context, name: String) {
    private val file = File(context.applicationContext.filesDir, name)

    suspend fun read(): Result<String> = withContext(Dispatchers.IO) { runCatching { file.readText() } }

    /**
     * writeText replaces the whole file, and both directions use UTF-8.
     */
    suspend fun write(text: String): Result<Unit> = withContext(Dispatchers.IO) { runCatching { file.writeText(text) } }
}
