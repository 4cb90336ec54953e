/*
 * close is narrowed to throw no checked exception, unlike AutoCloseable's close.
 */
package unnamed;

/** A prepared statement; step() runs it and moves to the next row, if any. */
public interface SqlStatement extends AutoCloseable {
    boolean step();

    @Override
    void close();
}
