/*
 * Runs SQL through the connection's database and reads the rows one cursor move at a time.
 */
package unnamed;

import android.database.Cursor;

/** A statement that may return rows; the first step runs the query, every step moves to the next row. */
public final class QueryStatement extends ClosableStatement {
    public int[] bindingTypes;
    public long[] longBindings;
    public double[] doubleBindings;
    public String[] stringBindings;
    public byte[][] blobBindings;
    private Cursor cursor;

    public QueryStatement(MethodHolder connection, String sql) {
        super(connection, sql);
    }

    @Override
    public boolean step() {
        checkNotClosed();
        // The query runs on the first step, with stringBindings as the selection arguments; later
        // steps reuse the same cursor.
        if (cursor == null) {
            cursor = connection.database.rawQuery(sql, stringBindings);
        }
        // moveToNext returns false once past the last row, which tells the caller the rows are
        // done.
        return cursor.moveToNext();
    }

    @Override
    public void close() {
        // A statement closed before any step has no cursor to close, yet it is still marked
        // closed.
        if (cursor != null) {
            cursor.close();
        }
        closed = true;
    }
}
