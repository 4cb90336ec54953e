/*
 * Gives write access to the unknown fields kept on a LiteMessage.
 */
package unnamed;

/** Reads and writes the unknown fields kept on a message. */
public final class UnknownFieldsHandler {
    /** The message's unknown fields, replacing the shared empty set with a mutable one first. */
    public static UnknownFields fieldsOf(Object message) {
        LiteMessage lite = (LiteMessage) message;
        // Only an immutable empty set is swapped, for a mutable one with room for 8; an immutable
        // set that already holds fields is returned unchanged.
        if (!lite.unknownFields.mutable && lite.unknownFields.count == 0) {
            lite.unknownFields = new UnknownFields(0, new int[8], new Object[8], true);
        }
        return lite.unknownFields;
    }
}
