/*
 * Resumption frame for AccountRepository.loadSession: when the suspended call resumes, the frame
 * stores the value and re-enters loadSession with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Frame of an AccountRepository suspend call. */
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    private final AccountRepository owner;

    public LoadContinuation(AccountRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and leaves the lower 31 bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return owner.loadSession(this);
    }
}
