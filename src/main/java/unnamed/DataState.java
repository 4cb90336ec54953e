/*
 * Pairs a read value with the version number that BaseIntValue keeps.
 */
package unnamed;

/** A data store state holding read data. */
public final class DataState extends BaseIntValue {
    public final Object value;

    public DataState(Object value, int version) {
        super(version);
        this.value = value;
    }
}
