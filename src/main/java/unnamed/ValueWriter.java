/*
 * Both parameters are untyped, so implementations cast them to the types they expect.
 */
package unnamed;

import java.io.IOException;

/** Writes a single value into a ValueSink. */
public interface ValueWriter {
    void write(Object value, Object sink) throws IOException;
}
