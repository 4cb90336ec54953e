/*
 * Finds the emoji metadata in a font buffer. It reads the font's table directory, then the meta
 * table's data maps, and returns a slice over the matching data; a missing table or entry throws
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Finds the emoji metadata ("Emji" entry of the font's meta table) in a font file. */
public final class MetadataListReader {
    public static ByteBuffer read(ByteBuffer font) throws IOException {
        // The duplicate shares the bytes but has its own position and order, so the caller's
        // buffer is left untouched.
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        b.position(4);
        int tables = b.getShort() & 0xffff;
        // Table records begin at byte 12, each 16 bytes long: tag, checksum, offset and length.
        b.position(12);
        long meta = -1;
        for (int i = 0; i < tables && meta < 0; i++) {
            int tag = b.getInt();
            b.getInt();
            long offset = b.getInt() & 0xffffffffL;
            b.getInt();
            if (tag == 0x6d657461) meta = offset;
        }
        if (meta < 0) throw new IOException("Cannot read metadata.");
        // Skips the first 12 bytes of the meta header to reach its count of data maps.
        b.position((int) meta + 12);
        long maps = b.getInt() & 0xffffffffL;
        for (long i = 0; i < maps; i++) {
            int tag = b.getInt();
            long offset = b.getInt() & 0xffffffffL;
            int length = b.getInt();
            if (tag == 0x456d6a69 || tag == 0x656d6a69) {
                // Map offsets count from the start of the meta table: with the table at 1000 and
                // an offset of 40, the slice starts at 1040 and is limited to length bytes.
                b.position((int) (meta + offset));
                ByteBuffer data = b.slice();
                data.limit(length);
                return data;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
