/*
 * Closeable database handle that exposes its name, an open helper and a switch for write-ahead
 * logging.
 */
package unnamed;

import java.io.Closeable;

/** @noinspection ALL*/
public interface DatabaseHandle2
    extends Closeable
{

    public abstract String getDatabaseName();

    public abstract MethodHolder getOpenHelper();

    public abstract void setWriteAheadLoggingEnabled(boolean flag);
}
