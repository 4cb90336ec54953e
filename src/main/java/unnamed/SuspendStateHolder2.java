/*
 * A continuation that stores the resumed result and marks the resume with the top bit of
 * labelBits. It then calls owner.relay again with itself.
 */
package unnamed;

public final class SuspendStateHolder2 extends ContinuationBase {
    public SuspendRelay gate;
    public OutputSink sink;
    public PendingNode flag;
    public Object value;
    public int labelBits;
    public final SuspendRelay owner;

    public SuspendStateHolder2(SuspendRelay relay, ContinuationBase continuation) {
        super(continuation);
        this.owner = relay;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelBits |= Integer.MIN_VALUE;
        SuspendRelay owner = this.owner;
        // Passes null as the first argument because the owner takes what it needs from this object
        // when resumed.
        return owner.relay(null, this);
    }
}
