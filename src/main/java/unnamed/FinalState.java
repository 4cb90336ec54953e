/*
 * Passes Integer.MAX_VALUE to BaseIntValue as its value and keeps finalException beside it.
 */
package unnamed;

/** The state of a data store that was closed; it never changes again. */
public final class FinalState extends BaseIntValue {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
