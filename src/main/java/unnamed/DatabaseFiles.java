/*
 * Deletes a database's files from disk. It logs before the attempt, and it logs any failure
 * instead of throwing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public abstract class DatabaseFiles {
    /** Deletes a database file and its journal files; in-memory or blank names are left alone. */
    public static void deleteDatabaseFile(String fileName) {
        // Matched case-insensitively; neither name maps to a file, so nothing is deleted.
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().isEmpty()) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
