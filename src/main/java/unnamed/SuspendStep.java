/*
 * Renames the coroutine step. The runtime calls invokeSuspend with the last result or failure,
 * which is forwarded to resume. invokeSuspend is final, so subclasses override resume only.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A continuation whose step is named resume. */
public abstract class SuspendStep extends ContinuationImpl {
    public SuspendStep(Continuation completion) {
        super(completion);
    }

    public abstract Object resume(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return resume(result);
    }
}
