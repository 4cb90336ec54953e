/*
 * A continuation that saves the resumed result and sets the top bit of labelBits. It then calls
 * owner.pass again with itself.
 */
package unnamed;

public final class SuspendStateHolder extends ContinuationBase {
    public SuspendGate gate;
    public Object sink;
    public boolean flag;
    public Object value;
    public int labelBits;
    public final SuspendGate owner;

    public SuspendStateHolder(SuspendGate gate, ContinuationBase continuation) {
        super(continuation);
        this.owner = gate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelBits |= Integer.MIN_VALUE;
        SuspendGate owner = this.owner;
        // Passes null and false because on resumption the owner reads its state from this object,
        // not from the arguments.
        return owner.pass(null, false, this);
    }
}
