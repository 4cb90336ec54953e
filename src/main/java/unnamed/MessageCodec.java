/*
 * Operations for one message type: merging, freezing, checking initialization, equality and
 * hashing, encoding through ProtoWriter, decoding from FieldReader with an extension registry,
 * sizing and creating new instances.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;

/** Reads, writes, sizes and compares messages of one type. */
public interface MessageCodec {
    void mergeMessages(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    boolean messagesEqual(LiteMessage message, LiteMessage other);

    int messageHash(LiteMessage message);

    void writeTo(Object message, ProtoWriter writer);

    void readFrom(Object message, FieldReader reader, ExtensionRegistryLite extensions);

    int serializedSize(LiteMessage message);

    LiteMessage newInstance();
}
