/*
 * Adapts ContinuationBase to a resume step named o: the final invokeSuspend forwards each result
 * to o, so subclasses implement only o.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A ContinuationBase whose resume step is named o. */
public abstract class aq extends ContinuationBase {
    public aq(Continuation completion) {
        super(completion);
    }

    public abstract Object o(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
