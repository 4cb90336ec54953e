/*
 * Adds nothing to ObserverAdapter: same dispatch and same function-based equality, under its own
 * type.
 */
package unnamed;

/** A LiveData observer that hands each value to a one-argument function (see ObserverAdapter). */
public final class ObserverWrapper extends ObserverAdapter {
    public ObserverWrapper(Object function, byte kind) { super(function, kind); }
}
