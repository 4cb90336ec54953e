/*
 * Entry point that opens a connection for a database file path.
 */
package unnamed;

/** Opens connections to the database file at a path. */
public interface SqlDriver {
    SqlConnection open(String path);
}
