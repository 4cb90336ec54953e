/*
 * Supplies a new SQL connection to path through the driver each time create is called; kind 0
 * yields a read-only connection.
 */
package unnamed;

public final class DatabaseOpener implements Provider {
    public final byte kind;
    public final String path;
    public final SqlDriver opener;

    public DatabaseOpener(SqlDriver logger3, String string, byte b) {
        this.kind = b;
        this.opener = logger3;
        this.path = string;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0: {
                // Opens the connection and switches it to read-only queries
                SqlConnection connection = this.opener.open(this.path);
                DbUtils.execSql(connection, "PRAGMA query_only = 1");
                return connection;
            }
        }
        // Reached for any kind other than 0, giving a plain connection.
        return this.opener.open(this.path);
    }
}
