package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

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
        if (cursor == null) {
            // Argument i + 1 is bound as bindingTypes[i] says (a Cursor.FIELD_TYPE_* value), from the
            // array of that type at index i.
            cursor = connection.database.rawQueryWithFactory((db, driver, table, query) -> {
                for (int i = 0; i < bindingTypes.length; i++) {
                    switch (bindingTypes[i]) {
                        case Cursor.FIELD_TYPE_INTEGER: query.bindLong(i + 1, longBindings[i]); break;
                        case Cursor.FIELD_TYPE_FLOAT: query.bindDouble(i + 1, doubleBindings[i]); break;
                        case Cursor.FIELD_TYPE_STRING: query.bindString(i + 1, stringBindings[i]); break;
                        case Cursor.FIELD_TYPE_BLOB: query.bindBlob(i + 1, blobBindings[i]); break;
                        default: query.bindNull(i + 1);
                    }
                }
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        }
        return cursor.moveToNext();
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
        closed = true;
    }
}
