/*
 * Statement whose step runs its SQL once and returns false, as no row is produced; close only sets
 * the flag.
 */
package unnamed;

/** A statement that returns no rows; each step executes it once. */
public final class ExecStatement extends ClosableStatement {
    public ExecStatement(MethodHolder connection, String sql) {
        super(connection, sql);
    }

    @Override
    public boolean step() {
        // A closed statement fails here before any SQL runs.
        checkNotClosed();
        connection.database.execSQL(sql);
        return false;
    }

    @Override
    public void close() {
        closed = true;
    }
}
