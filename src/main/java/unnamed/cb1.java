/*
 * A sequence builder's iterator and its completion continuation in one object; hasNext resumes the
 * builder until it yields a value or an iterator, or finishes.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Iterates the values a sequence builder yields. state: 0 not ready, 1 many not ready, 2 many
 * ready (nextIterator), 3 ready (nextValue), 4 done, 5 failed; nextStep resumes the builder.
 */
public final class cb1 implements Iterator<Object>, Continuation<Object> {
    public int state;
    public Object nextValue;
    public Iterator nextIterator;
    public Continuation<Object> nextStep;

    @Override
    public boolean hasNext() {
        // Loops because a resumed builder may yield an empty iterator; state 1 with no elements
        // left drops it and resumes again.
        while (true) {
            switch (state) {
                case 0:
                    break;
                case 1:
                    if (nextIterator.hasNext()) {
                        state = 2;
                        return true;
                    }
                    nextIterator = null;
                    break;
                case 2:
                case 3:
                    return true;
                case 4:
                    return false;
                default:
                    throw new IllegalStateException("Iterator has failed.");
            }
            // Set before resuming: a step that throws, or returns without yielding or finishing,
            // leaves state 5, and the next pass throws.
            state = 5;
            Continuation<Object> step = nextStep;
            // Cleared first so the builder's next suspension can store a new step.
            nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        if (state == 0 || state == 1) {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // After hasNext the state is 2 or 3, so the recursive call takes one of the branches
            // below.
            return next();
        }
        if (state == 2) {
            state = 1;
            return nextIterator.next();
        }
        if (state == 3) {
            state = 0;
            Object value = nextValue;
            nextValue = null;
            return value;
        }
        throw new NoSuchElementException();
    }

    @Override
    public CoroutineContext getContext() {
        // No dispatcher or job: the builder runs synchronously inside hasNext on the caller's
        // thread.
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The builder finished: a failure is rethrown, otherwise iteration ends. */
    @Override
    public void resumeWith(Object result) {
        ResultChecks.throwOnFailure(result);
        // Reached only if throwOnFailure returned; on a failure the state stays 5 from hasNext.
        state = 4;
    }
}
