package unnamed;

/** Base of the record types. */
public abstract class RecordBase {
}
