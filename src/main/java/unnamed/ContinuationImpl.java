/*
 * Resumes a suspended InvalidationTracker.refreshTables call: each invokeSuspend stores the
 * incoming result and re-enters refreshTables with this same continuation, which keeps label,
 * result and savedLocal for it.
 */
package unnamed;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final InvalidationTracker tracker;
    public int label;
    public Object result;
    public Object savedLocal;

    public ContinuationImpl(InvalidationTracker invalidationTracker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.tracker = invalidationTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.tracker.refreshTables(null, this);
    }
}
