/*
 * Encoder chosen by a type byte. Type 1 writes a Map.Entry into an EncodingWriter as two fields,
 * the key under FieldDescriptor.KEY and the value under FieldDescriptor.VALUE. Type 0 and every
 * other value throw EncodingException naming the value's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Encoder {
    public final byte type;

    public MapEntryEncoder(byte type) {
        super();
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.type) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                // value must be a Map.Entry and context an EncodingWriter, otherwise the casts
                // throw ClassCastException.
                Map.Entry entry = (Map.Entry) value;
                EncodingWriter target = (EncodingWriter) context;
                target.add(FieldDescriptor.KEY, entry.getKey());
                target.add(FieldDescriptor.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
