/*
 * Lets a framework SQLiteDatabase be used wherever a Closeable is expected, such as in
 * try-with-resources; the database field stays public for direct queries.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.IOException;

/** Wraps a framework SQLiteDatabase; closing the holder closes the database. */
public final class MethodHolder implements Closeable {
    public final SQLiteDatabase database;

    public MethodHolder(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void close() throws IOException {
        database.close();
    }
}
