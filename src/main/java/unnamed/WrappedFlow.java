/*
 * Adapts a FlowCollector to Collector so each emission runs in a fixed coroutine context without
 * being dispatched to another thread.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Passes each value downstream undispatched, in the context (and thread state) the downstream collects in. */
public final class WrappedFlow implements Collector {
    public final CoroutineContext emitContext;
    public final Object countOrElement;
    public final Function2 emitRef;

    public WrappedFlow(FlowCollector downstream, CoroutineContext emitContext) {
        this.emitContext = emitContext;
        // Computed once so every emit reuses it; withContextUndispatched uses it to install and
        // restore the context's thread-local elements around the call.
        this.countOrElement = ThreadContextKt.threadContextElements(emitContext);
        this.emitRef = (value, continuation) -> downstream.emit(value, (Continuation) continuation);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Runs emitRef in emitContext on the current thread and returns its result, which may be
        // the suspension marker.
        return ChannelFlowKt.withContextUndispatched(emitContext, value, countOrElement, emitRef, continuation);
    }
}
