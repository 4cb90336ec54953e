/*
 * Compiles SQL text into statements and is closed when no longer needed.
 */
package unnamed;

import java.io.Closeable;

/** A database connection that compiles SQL into statements. */
public interface SqlConnection extends Closeable {
    SqlStatement prepare(String sql);
}
