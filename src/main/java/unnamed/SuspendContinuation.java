/*
 * A continuation that lets PushTokenManager.fetchCallerInfo suspend and later resume. It stores
 * the resumed value and re-enters that method, passing itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final PushTokenManager owner;

    public SuspendContinuation(PushTokenManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which the re-entered call can test to tell a resume from a
        // first call. The lower bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchCallerInfo(null, this);
        // The suspend marker is passed through unchanged; any other value is wrapped in a
        // ResultBox.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultBox(value);
    }
}
