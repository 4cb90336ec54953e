/*
 * Base for SQL statements that holds the connection and the SQL text, plus a closed flag that
 * checkNotClosed turns into an error.
 */
package unnamed;

public abstract class ClosableStatement implements SqlStatement {
    public boolean closed;
    public final MethodHolder connection;
    public final String sql;

    public ClosableStatement(MethodHolder connection, String str) {
        this.connection = connection;
        this.sql = str;
    }

    /**
     * Raises an error with code 21 once closed is set; nothing in this class sets the flag, so
     * subclasses own it.
     */
    public final void checkNotClosed() {
        if (this.closed) {
            SqliteErrors.throwError(21, "statement is closed");
            throw null;
        }
    }
}
