/*
 * Callback interface for one string or boolean; each write may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Receives a single primitive value. */
public interface ValueSink {
    void writeString(String value) throws IOException;

    void writeBoolean(boolean value) throws IOException;
}
