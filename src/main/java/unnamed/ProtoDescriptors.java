/*
 * Builds, once at class load, a single shared map-entry descriptor with string keys and message
 * values. The default value is the preferences Value default instance.
 */
package unnamed;

public abstract class ProtoDescriptors {
    public static final MapEntryDescriptor descriptor;

    static {
        androidx.datastore.preferences.protobuf.WireFormat.FieldType keyType = androidx.datastore.preferences.protobuf.WireFormat.FieldType.STRING;
        androidx.datastore.preferences.protobuf.WireFormat.FieldType valueType = androidx.datastore.preferences.protobuf.WireFormat.FieldType.MESSAGE;
        androidx.datastore.preferences.PreferencesProto.Value defaultValue = androidx.datastore.preferences.PreferencesProto.Value.getDefaultInstance();
        descriptor = new MapEntryDescriptor(keyType, valueType, defaultValue);
    }
}
