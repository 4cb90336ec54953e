/*
 * A thin wrapper that gives short names to operations of kotlinx's CancellableContinuationImpl. As
 * with suspendCancellableCoroutine, v runs before t so that a cancellation can reach the suspended
 * caller.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/** A cancellable continuation: v() makes it cancellable, x(handler) runs handler on cancel, t() suspends or returns. */
public final class yg extends CancellableContinuationImpl {
    public yg(int resumeMode, Continuation delegate) {
        // The arguments are swapped into the superclass's order, delegate first.
        super(delegate, resumeMode);
    }

    public void v() {
        initCancellability();
    }

    public void x(Function1 handler) {
        invokeOnCancellation(handler);
    }

    public Object t() {
        return getResult();
    }
}
