/*
 * Coroutine step object whose behaviour is picked by the kind byte. Kind 2, and any value other
 * than 0 or 1, hands an Event2 to the predicate and yields Unit. Kinds 0 and 1 hand the source of
 * a SourceOwner, read through DelegatingHandler, to the predicate and yield its result. invoke
 * makes a fresh copy bound to its argument through create and runs invokeSuspend on it at once
 * with Unit, so the instance invoke is called on is never changed.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FilterContinuation extends SuspendRequest implements CoroutineBodyWithScope {
    /**
     * Argument bound by create; only copies made there carry one.
     */
    public Object value;

    public final byte kind;

    public final Step predicate;

    public FilterContinuation(Step step, Continuation continuation) {
        super(2, continuation);
        kind = (byte)2;
        this.predicate = step;
    }

    public FilterContinuation(Continuation continuation, Step step, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.predicate = step;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte kind = this.kind;
        Step predicate = this.predicate;
        // The copy keeps this kind so it branches the same way; kind 2 goes through the default
        // arm.
        switch (kind) {
            default: {
                FilterContinuation created = new FilterContinuation(predicate, continuation);
                created.value = value;
                return created;
            }
            case (byte)1: {
                FilterContinuation created = new FilterContinuation(continuation, predicate, (byte)1);
                created.value = value;
                return created;
            }
            case (byte)0: {
                FilterContinuation created = new FilterContinuation(continuation, predicate, (byte)0);
                created.value = value;
                return created;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                Event2 event = (Event2) value;
                ((FilterContinuation) create((Continuation) continuation, event)).invokeSuspend(unit);
                // The default kind drops the predicate's result and always answers Unit.
                return unit;
            }
            case (byte)1: {
                SourceOwner holder = (SourceOwner) value;
                return ((FilterContinuation) create((Continuation) continuation, holder)).invokeSuspend(unit);
            }
            case (byte)0: {
                SourceOwner holder = (SourceOwner) value;
                return ((FilterContinuation) create((Continuation) continuation, holder)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Step predicate = this.predicate;
        switch (kind) {
            default: {
                // throwOnFailure rethrows a failed resume result, so the predicate is not run
                // after a failed resume.
                ResultKt.throwOnFailure(result);
                predicate.test((Event2) this.value);
                return Unit.INSTANCE;
            }
            case (byte)1: {
                ResultKt.throwOnFailure(result);
                SourceOwner holder = (SourceOwner) this.value;
                return predicate.test(((DelegatingHandler) holder).getSource());
            }
            case (byte)0: {
                ResultKt.throwOnFailure(result);
                SourceOwner holder = (SourceOwner) this.value;
                return predicate.test(((DelegatingHandler) holder).getSource());
            }
        }
    }
}
