/*
 * Lets subclasses implement create with the completion first. The runtime's create(value,
 * completion) swaps the two arguments and forwards them. That override is final, so the two orders
 * cannot diverge.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Base of compiled suspend lambdas: each call works on a fresh instance made by create. */
public abstract class SuspendRequest extends SuspendLambda {
    public SuspendRequest(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation<Object> create(Continuation<Object> completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
