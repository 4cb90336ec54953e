/*
 * Immutable value holding a continuation result with its cancel handler, cancellation callback,
 * idempotent-resume token and cancel cause. The masked constructor and copy build variants from
 * bit flags. equals, hashCode and toString each cover all five fields, so instances with equal
 * fields compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
    public final Object result;

    public final CancelHandler cancelHandler;

    public final Callback2 onCancellation;

    public final Object idempotentResume;

    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Callback2 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Mask bits 2, 4 and 0x10 set cancelHandler, onCancellation and cancelCause to null, and
     * idempotentResume is always null here. Example: mask 6 keeps only result and cancelCause.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Callback2 onCancellation, CancellationException cancelCause, int mask) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 0x10) != 0 ? null : cancelCause);
    }

    /**
     * Here a set bit works the other way and keeps the state's value. Bit 2 keeps its
     * cancelHandler and bit 0x10 its cancelCause; when a bit is clear, the argument replaces the
     * value. result, onCancellation and idempotentResume always come from state, so mask 0x12
     * returns an equal copy.
     */
    public static CompletedContinuation copy(CompletedContinuation state, CancelHandler cancelHandler, CancellationException cause, int mask) {
        Object result = state.result;

        cancelHandler = (mask & 2) != 0 ? state.cancelHandler : cancelHandler;

        Callback2 onCancellation = state.onCancellation;

        Object idempotentResume = state.idempotentResume;

        Throwable cancelCause = (mask & 0x10) != 0 ? state.cancelCause : cause;

        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof CompletedContinuation)) return false;

        CompletedContinuation other = (CompletedContinuation) obj;

        if (!Intrinsics.areEqual(result, other.result)) return false;

        if (!Intrinsics.areEqual(cancelHandler, other.cancelHandler)) return false;

        if (!Intrinsics.areEqual(onCancellation, other.onCancellation)) return false;

        if (!Intrinsics.areEqual(idempotentResume, other.idempotentResume)) return false;

        if (!Intrinsics.areEqual(cancelCause, other.cancelCause)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        Object result = this.result;

        // Folds the fields in declaration order with multiplier 31, counting null as 0.
        int result1 = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;

        result1 = (result1 + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Callback2 onCancellation = this.onCancellation;

        result1 = (result1 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;

        result1 = (result1 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;

        result1 += cancelCause != null ? cancelCause.hashCode() : 0;

        return result1;
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation=" + onCancellation + ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")";
    }
}
