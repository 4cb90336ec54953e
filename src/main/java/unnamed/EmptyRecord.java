/*
 * Provides one shared RecordBase instance that adds no fields or behaviour of its own.
 */
package unnamed;

public final class EmptyRecord extends RecordBase {
    public static final EmptyRecord INSTANCE = new EmptyRecord();
}
