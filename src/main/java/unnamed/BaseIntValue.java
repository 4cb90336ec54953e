/*
 * An abstract base holding one immutable int version, set once by subclasses in the constructor.
 */
package unnamed;

/** A state of a DataStore, tagged with the data version it was made at. */
public abstract class BaseIntValue {
    public final int version;

    public BaseIntValue(int version) {
        this.version = version;
    }
}
