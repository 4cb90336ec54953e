/*
 * A continuation that stores the resumed result and sets the top bit of labelBits. It then
 * re-enters owner.proceed with itself, so the owner carries on from the saved state.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public SuspendTarget result;
    public Object value;
    public int labelBits;
    public final SuspendTarget owner;

    public ResumeContinuation(SuspendTarget owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The top bit is set before calling back, following the Kotlin convention that marks the
        // call as a resumption, not a first call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.proceed(this);
    }
}
