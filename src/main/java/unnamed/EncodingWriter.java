/*
 * Contract for accepting one named field at a time; add returns an EncodingWriter, so calls can be
 * chained.
 */
package unnamed;

import java.io.IOException;

/** Receives the named fields of the object being encoded. */
public interface EncodingWriter {
    EncodingWriter add(FieldDescriptor field, Object value) throws IOException;
}
