/*
 * A coroutine step that transforms a value. invokeSuspend is final, so subclasses supply only
 * apply, and whatever apply returns becomes the step's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation step whose resumed value is passed through apply. */
public abstract class MapperBase extends ContinuationImpl {
    public MapperBase(Continuation completion) {
        super(completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return apply(result);
    }

    public abstract Object apply(Object value);
}
