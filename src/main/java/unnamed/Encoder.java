/*
 * Contract for writing a value, given a context, possibly failing with IOException.
 */
package unnamed;

import java.io.IOException;

/** Encodes an object as fields of an EncodingWriter. */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
