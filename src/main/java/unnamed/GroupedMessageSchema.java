/*
 * Implements MessageCodec for messages whose content lives in their unknown-field set. Merging,
 * equality, hashing and size are all computed from each LiteMessage's UnknownFields.
 * serializedSize sizes each entry as a message-set item and caches the total in the field set.
 * newInstance builds a fresh message from the stored default instance.
 */
package unnamed;

public final class GroupedMessageSchema implements MessageCodec {
    public final UnknownFieldsHandler unknownFieldSchema;
    public final ExtensionHandler extensionSchema;
    public final BaseMessage defaultInstance;

    public GroupedMessageSchema(UnknownFieldsHandler unknownFieldSchema, ExtensionHandler extensionSchema, BaseMessage defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Calling getClass on null throws NullPointerException, so a null extension schema is
        // rejected here.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeMessages(Object obj, Object obj2) {
        SchemaHelpers.mergeUnknown(this.unknownFieldSchema, obj, obj2);
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.unknownFieldSchema.getClass();
        UnknownFields fields = ((LiteMessage) obj).unknownFields;
        // Marks the unknown-field set immutable; a set that is already immutable is left alone.
        if (fields.mutable) {
            fields.mutable = false;
        }
        this.extensionSchema.getClass();
        Strings.verify(obj);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object obj) {
        this.extensionSchema.getClass();
        Strings.verify(obj);
        throw null;
    }

    @Override
    public final boolean messagesEqual(LiteMessage message, LiteMessage other) {
        this.unknownFieldSchema.getClass();
        // Two messages are equal exactly when their unknown-field sets are equal; nothing else is
        // compared.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int messageHash(LiteMessage message) {
        this.unknownFieldSchema.getClass();
        return message.unknownFields.hashCode();
    }

    @Override
    public final void writeTo(Object obj, ProtoWriter writer) {
        this.extensionSchema.getClass();
        Strings.verify(obj);
        throw null;
    }

    @Override
    public final void readFrom(Object obj, FieldReader reader, androidx.datastore.preferences.protobuf.ExtensionRegistryLite extensions) {
        this.unknownFieldSchema.getClass();
        UnknownFieldsHandler.fieldsOf(obj);
        this.extensionSchema.getClass();
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int serializedSize(LiteMessage message) {
        this.unknownFieldSchema.getClass();
        UnknownFields fields = message.unknownFields;
        int i = fields.memoizedSize;
        // A memoizedSize of -1 means not yet computed; any other value is returned as cached.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < fields.count; i3++) {
            // Shifting right by 3 drops the wire type, leaving the field number: tag 26 gives
            // field 3.
            int fieldNumber = fields.tags[i3] >>> 3;
            androidx.datastore.preferences.protobuf.ByteString bytes = (androidx.datastore.preferences.protobuf.ByteString) fields.objects[i3];
            // Counts a message-set item: start and end tags for field 1, a tag for field 2 plus
            // the varint type id, then field 3 carrying the bytes below.
            int headerSize = OutputSizes.varintSize(fieldNumber) + OutputSizes.tagSize(2) + (OutputSizes.tagSize(1) * 2);
            i2 += OutputSizes.bytesFieldSize(3, bytes) + headerSize;
        }
        // Cached so later calls return without walking the entries again.
        fields.memoizedSize = i2;
        return i2;
    }

    @Override
    public final LiteMessage newInstance() {
        BaseMessage base = this.defaultInstance;
        if (base instanceof LiteMessage) {
            return ((LiteMessage) base).newMutableInstance();
        }
        return ((MessageBuilder) ((LiteMessage) base).dynamicMethod(5)).build();
    }
}
