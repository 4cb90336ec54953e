/*
 * Resumable frame for a suspended DataSource.fetch call, with fields for state kept across
 * suspensions. On resume it stores the result, sets the top bit of stateBits and calls fetch again
 * with itself. A result that does not suspend is wrapped in a ResultBox.
 */
package unnamed;

public final class DeferredContinuation extends ContinuationBase {
    public DataSource flowRef;
    public final DataSource owner;
    public Object result;
    public StateSnapshot savedState;
    public DataSource savedFlow;
    public int stateBits;

    public DeferredContinuation(DataSource dataSource, ContinuationBase continuation) {
        super(continuation);
        this.owner = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        obj = this.owner.fetch(null, this);
        if (obj == SuspendMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new ResultBox(obj);
    }
}
