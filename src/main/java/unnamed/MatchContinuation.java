/*
 * Resumption frame for AccountRepository.isAccountMatching: it stores the resumed value, sets the
 * sign bit of label and re-enters the call with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Frame of an AccountRepository suspend call. */
public final class MatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object firstSlot;
    public Object secondSlot;
    private final AccountRepository owner;

    public MatchContinuation(AccountRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument, with this frame as the continuation.
        return owner.isAccountMatching(null, this);
    }
}
