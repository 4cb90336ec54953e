/*
 * Runs one step of a single SQL statement; try-with-resources closes the statement even when step
 * throws.
 */
package unnamed;

public abstract class DbUtils {
    /** Runs one statement that returns no rows, closing it afterwards. */
    public static void execSql(SqlConnection connection, String sql) {
        try (SqlStatement statement = connection.prepare(sql)) {
            statement.step();
        }
    }
}
