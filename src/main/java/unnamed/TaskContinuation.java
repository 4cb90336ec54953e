/*
 * Resumable frame that, on resume, stores the incoming value, sets the top bit of stateBits and
 * runs the wrapped SuspendingTask again with itself as continuation.
 */
package unnamed;

public final class TaskContinuation extends ContinuationBase {
    public final SuspendingTask delegate;
    public int stateBits;
    public Object value;

    public TaskContinuation(SuspendingTask task, ContinuationBase continuation) {
        super(continuation);
        this.delegate = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.run(this);
    }
}
