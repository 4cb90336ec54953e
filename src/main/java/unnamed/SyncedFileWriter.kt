package unnamed

import java.io.File
import java.io.FileOutputStream

class SyncedFileWriter(file: File) : FileScope(file) {

    /**
     * Writes [value] to the file and syncs it to the disk before the stream is closed.
     */
    suspend fun writeAndSync(value: Any?): Any {
        if (this.closed.get()) {
            error("This scope has already been closed.")
        }
        return FileOutputStream(file).use { fileOutput ->
            PrefsSerializer.INSTANCE.writeTo(value as androidx.datastore.preferences.core.Preferences, WrappedOutputStream(fileOutput))
            // The sync runs before use closes the stream, so the bytes are on disk when the call
            // returns.
            fileOutput.fd.sync()
            Unit
        }
    }
}
