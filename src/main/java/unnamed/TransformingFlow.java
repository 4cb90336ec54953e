/*
 * Channel-based flow that wraps another Flow with a context, a buffer capacity and an overflow
 * policy. With capacity -3, collection takes a shortcut. If the merged context equals the
 * collector's, the upstream flow is collected directly. If only the interceptor matches, the
 * upstream runs undispatched in the new context. In every other case collection goes through
 * ChannelFlow, where collectTo feeds upstream values into the producer channel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.flow.internal.NopCollector;
import kotlinx.coroutines.flow.internal.SendingCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class TransformingFlow extends ChannelFlow {
    public final Flow flow;

    public TransformingFlow(Flow suspendFlow, CoroutineContext execContext, int i, BufferOverflow overflowPolicy) {
        super(execContext, i, overflowPolicy);
        this.flow = suspendFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation resumable) {
        Object obj;
        if (this.capacity == -3) {
            CoroutineContext context = resumable.getContext();
            CoroutineContext context2 = this.context;
            CoroutineContext newContext;
            Boolean bool = Boolean.FALSE;
            // The ContextFold(2) result picks the merge: false joins the contexts with plus, true
            // uses newCoroutineContext.
            if (!((Boolean) context2.fold(bool, new ContextFold((byte) 2))).booleanValue()) {
                newContext = context.plus(context2);
            } else {
                newContext = CoroutineContextKt.newCoroutineContext(context, context2);
            }
            // The context is unchanged, so upstream values reach the collector directly in the
            // caller's coroutine.
            if (Intrinsics.areEqual(newContext, context)) {
                Object collect = this.flow.collect(collector, resumable);
                // Any result that does not suspend is reduced to Unit.
                if (collect != SuspendMarker.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                if (collect == SuspendMarker.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            } else if (Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key), context.get(ContinuationInterceptor.Key))) {
                boolean z = true;
                // Collectors other than SendingCollector and NopCollector are wrapped together
                // with the caller's context by WrappedFlow before the switch.
                if (!(collector instanceof SendingCollector) && !(collector instanceof NopCollector)) {
                    z = false;
                }
                if (!z) {
                    collector = new WrappedFlow(collector, resumable.getContext());
                }
                CoroutineTask coroutineTask = new CoroutineTask(this, null, (byte) 3);
                Object v = ChannelFlowKt.withContextUndispatched(newContext, collector, ThreadContextKt.threadContextElements(newContext), coroutineTask, resumable);
                if (v == SuspendMarker.COROUTINE_SUSPENDED) {
                    return v;
                }
                return Unit.INSTANCE;
            }
        }
        // Every remaining case falls back to ChannelFlow.collect.
        Object collect2 = super.collect(collector, resumable);
        if (collect2 == SuspendMarker.COROUTINE_SUSPENDED) {
            obj = collect2;
        } else {
            obj = Unit.INSTANCE;
        }
        if (obj == SuspendMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerScope producerChannel, Continuation resumable) {
        // Each upstream value is sent into the producer channel.
        Object collect = this.flow.collect(new SendingCollector(producerChannel), resumable);
        if (collect == SuspendMarker.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow create(CoroutineContext execContext, int i, BufferOverflow overflowPolicy) {
        // A copy keeps the same upstream flow and takes the new context, capacity and overflow
        // settings.
        return new TransformingFlow(this.flow, execContext, i, overflowPolicy);
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
