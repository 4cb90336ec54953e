/*
 * Continuation for owner.execute that re-enters it with itself, keeping the resumed result and
 * label.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public SuspendWrapper(SuspendingOperation owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label lets execute tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.execute(null, 0, 0L, this);
        // The suspension marker passes through unchanged; any other outcome is wrapped in
        // ResultBox.
        return outcome == SuspendMarker.COROUTINE_SUSPENDED ? outcome : new ResultBox(outcome);
    }
}
