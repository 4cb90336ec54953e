/*
 * Holds the suspended state of ChangeTracker.sync: when resumed it records the result and calls
 * sync again with itself.
 */
package unnamed;

public final class CoroutineStateMachine extends ContinuationBase {
    public final ChangeTracker delegate;
    public Object result;
    public Logger3 context;
    public ChangeTracker savedState;
    public int label;

    public CoroutineStateMachine(ChangeTracker tracker, ContinuationBase continuation) {
        super(continuation);
        this.delegate = tracker;
    }

    // Stores the result and flags the label before re-entering the suspending call
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only bit 31, leaving the lower bits of label untouched.
        this.label = this.label | (1 << 31);
        return this.delegate.sync(this);
    }
}
