/*
 * Suspend block called with a collector and a continuation. It forwards straight to collecting the
 * wrapped TransformingFlow's upstream flow, so the collector gets the upstream values unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Suspend block given a collector: kind 3 collects the upstream flow of a TransformingFlow into it. */
public final class CoroutineTask implements Function2 {
    /**
     * invoke casts this to TransformingFlow without a check.
     */
    public final Object target;
    public final byte kind;

    public CoroutineTask(Object target, Continuation completion, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Returns whatever collect returns, which is the suspended marker while collection is
        // paused.
        return ((TransformingFlow) target).flow.collect((FlowCollector) collector, (Continuation) continuation);
    }
}
