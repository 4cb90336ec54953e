package unnamed;

public abstract class ProtoDescriptors {
    public static final MapEntryDescriptor descriptor;

    static {
        WireFieldType keyType = WireFieldType.STRING;
        WireFieldType valueType = WireFieldType.MESSAGE;
        MapValueMessage defaultValue = MapValueMessage.getDefaultInstance();
        descriptor = new MapEntryDescriptor(keyType, valueType, defaultValue);
    }
}
