/*
 * Immutable holder: the key type, value type and default value are set once in the constructor and
 * never change afterwards.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.WireFormat;

/** Describes a map field's entries: key and value wire types and the value's default. */
public final class MapEntryDescriptor {
    public final WireFormat.FieldType keyType;
    public final WireFormat.FieldType valueType;
    public final Object defaultValue;

    public MapEntryDescriptor(WireFormat.FieldType keyType, WireFormat.FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
