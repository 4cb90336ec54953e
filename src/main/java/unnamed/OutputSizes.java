/*
 * Thin wrappers over CodedOutputStream's size functions.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

/** Encoded sizes, in bytes, of the parts of a protobuf message. */
public abstract class OutputSizes {
    public static int varintSize(int value) {
        // The value is treated as unsigned 32 bits, taking 1 to 5 bytes: 127 gives 1, 128 gives 2,
        // and a negative value gives 5.
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    public static int tagSize(int fieldNumber) {
        // Field 1 takes 1 byte and field 16 takes 2.
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    public static int bytesFieldSize(int fieldNumber, ByteString bytes) {
        // Counts tag, length varint and data: field 1 holding 3 bytes gives 1 + 1 + 3 = 5.
        return CodedOutputStream.computeBytesSize(fieldNumber, bytes);
    }
}
