/*
 * Wraps an SQLiteOpenHelper and a Clock; inTransaction gives a function the writable database
 * inside one transaction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** SQLite store of events waiting for upload. */
public final class EventStore {
    public final SQLiteOpenHelper helper;
    public final Clock clock;

    public EventStore(SQLiteOpenHelper helper, Clock clock) {
        this.helper = helper;
        this.clock = clock;
    }

    /**
     * The helper reuses its open database, so calls get the same connection while it stays open.
     */
    public SQLiteDatabase getDatabase() { return helper.getWritableDatabase(); }

    /** Runs the function on the database in one transaction and returns its result. */
    public Object inTransaction(TaggedFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            // Reached only when apply returns; if it throws, endTransaction rolls everything back
            // and the exception propagates.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public interface Clock {
        long getTime();
    }
}
