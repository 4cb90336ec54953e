/*
 * Carries refreshCache's state across a suspension and resumes it by calling it again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Frame of AccountRepository.refreshCache; owner is the repository kept across the suspension. */
public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AccountRepository owner;
    private final AccountRepository repository;

    public RefreshContinuation(AccountRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        // result keeps the resume value, and the top bit of label is set before refreshCache is
        // re-entered with this same frame, from which it reads both.
        this.label |= Integer.MIN_VALUE;
        return repository.refreshCache(this);
    }
}
