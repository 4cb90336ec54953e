/*
 * Deletes database files when SQLite reports corruption. The wrapper cached in the holder is
 * reused only if it belongs to the reported database; otherwise it is replaced. A closed database
 * has only its own file removed. For an open database, the attached databases are listed first,
 * because the list cannot be read after closing. The database is then closed, and in the finally
 * block every attached file is deleted. If the list could not be read, the main file is deleted
 * instead.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
   public final androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback;
   public final ListUpdateCallback holder;

   public CorruptionHandler(androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback, ListUpdateCallback holder) {
      this.callback = callback;
      this.holder = holder;
   }

   @Override
   public final void onCorruption(SQLiteDatabase database) {
      int state = DatabaseConstants.state;
      database.getClass();
      ListUpdateCallback holder = this.holder;
      MethodHolder wrapper = (MethodHolder)holder.value;
      // Reuse the cached wrapper only when it belongs to the reported database.
      if (wrapper == null || !wrapper.database.equals(database)) {
         wrapper = new MethodHolder(database);
         holder.value = wrapper;
      }

      SQLiteDatabase db = wrapper.database;
      this.callback.getClass();
      Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
      // If the path is null, the closed database is left untouched.
      if (!db.isOpen()) {
         String path = db.getPath();
         if (path != null) {
            DatabaseFiles.deleteDatabaseFile(path);
            return;
         }
      } else {
         List<Pair<String, String>> attachedDbs = null;

         try {
            // Failures to list or close are swallowed, so the deletion in the finally block still
            // runs.
            try {
               attachedDbs = db.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }

            try {
               wrapper.close();
            } catch (IOException ignored) {
            }
         } finally {
            if (attachedDbs != null) {
               for (Pair<String, String> pair : attachedDbs) {
                  String second = pair.second;
                  second.getClass();
                  DatabaseFiles.deleteDatabaseFile(second);
               }
            } else {
               String path = db.getPath();
               if (path != null) {
                  DatabaseFiles.deleteDatabaseFile(path);
               }
            }
         }
      }
   }
}
