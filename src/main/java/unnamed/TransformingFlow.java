package unnamed;

public final class TransformingFlow extends ChannelFlowBase {
    public final SuspendFlow flow;

    public TransformingFlow(SuspendFlow suspendFlow, ExecContext execContext, int i, OverflowPolicy overflowPolicy) {
        super(execContext, i, overflowPolicy);
        this.flow = suspendFlow;
    }

    @Override
    public final Object collect(Collector collector, Resumable resumable) {
        Object obj;
        // Only capacity -3 may skip the channel. Any other capacity goes straight to
        // super.collect.
        if (this.capacity == -3) {
            ExecContext context = resumable.getContext();
            ExecContext context2 = this.context;
            ExecContext newContext;
            Boolean bool = Boolean.FALSE;
            // When the fold over this flow's context yields false, plain plus combines the
            // contexts. Otherwise the merge helper does.
            if (!((Boolean) context2.fold(bool, new ContextFolder((byte) 2))).booleanValue()) {
                newContext = context.plus(context2);
            } else {
                newContext = ContextMerger.merge(context, context2, false);
            }
            // The combined context equals the caller's: collect upstream directly, with no channel
            // or context switch.
            if (Checks.areEqual(newContext, context)) {
                Object collect = this.flow.collect(collector, resumable);
                // Any result other than the suspension marker becomes Unit.
                if (collect != SuspendMarker.COROUTINE_SUSPENDED) {
                    collect = UnitValue.INSTANCE;
                }
                if (collect == SuspendMarker.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return UnitValue.INSTANCE;
            } else if (Checks.areEqual(newContext.get(CoreHelper.DISPATCHER_KEY), context.get(CoreHelper.DISPATCHER_KEY))) {
                boolean z = true;
                // ChannelSink and IgnoringCollector are passed as they are. Any other collector is
                // wrapped with the caller's context.
                if (!(collector instanceof ChannelSink) && !(collector instanceof IgnoringCollector)) {
                    z = false;
                }
                if (!z) {
                    collector = new WrappedFlow(collector, resumable.getContext());
                }
                CoroutineTask coroutineTask = new CoroutineTask(this, null, (byte) 3);
                Object v = ParcelUtil.runUndispatched(newContext, collector, ThreadContextUtil.countElements(newContext), coroutineTask, resumable);
                if (v == SuspendMarker.COROUTINE_SUSPENDED) {
                    return v;
                }
                return UnitValue.INSTANCE;
            }
        }
        // Fallback path: collection provided by the base class.
        Object collect2 = super.collect(collector, resumable);
        if (collect2 == SuspendMarker.COROUTINE_SUSPENDED) {
            obj = collect2;
        } else {
            obj = UnitValue.INSTANCE;
        }
        if (obj == SuspendMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerChannel producerChannel, Resumable resumable) {
        // Producer side: upstream values are emitted into producerChannel through a ChannelSink.
        Object collect = this.flow.collect(new ChannelSink(producerChannel), resumable);
        if (collect == SuspendMarker.COROUTINE_SUSPENDED) {
            return collect;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final ChannelFlowBase create(ExecContext execContext, int i, OverflowPolicy overflowPolicy) {
        // Same upstream flow, with only context, capacity and overflow policy replaced.
        return new TransformingFlow(this.flow, execContext, i, overflowPolicy);
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
