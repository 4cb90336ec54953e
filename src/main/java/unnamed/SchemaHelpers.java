/*
 * Merges protobuf-lite unknown fields by building a new combined set instead of changing either
 * message's existing one.
 */
package unnamed;

import java.util.Arrays;

public abstract class SchemaHelpers {
    /** Appends other's unknown fields to message's; message keeps its own when other has none. */
    public static void mergeUnknown(UnknownFieldsHandler handler, Object message, Object other) {
        // Both arguments must be LiteMessage, or the cast throws.
        UnknownFields from = ((LiteMessage) other).unknownFields;
        if (from.count == 0) {
            return;
        }
        UnknownFields into = ((LiteMessage) message).unknownFields;
        // If into holds 2 entries and from holds 3, count is 5, and the order is into's two
        // entries followed by from's three.
        int count = into.count + from.count;
        int[] tags = Arrays.copyOf(into.tags, count);
        System.arraycopy(from.tags, 0, tags, into.count, from.count);
        Object[] objects = Arrays.copyOf(into.objects, count);
        System.arraycopy(from.objects, 0, objects, into.count, from.count);
        ((LiteMessage) message).unknownFields = new UnknownFields(count, tags, objects, true);
    }
}
