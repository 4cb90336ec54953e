/*
 * Holds the result and label of a suspended StateMachine.runState call; resume stores the value,
 * sets label's sign bit, and calls runState again passing itself.
 */
package unnamed;

public final class ContinuationImpl2 extends SuspendStep {
    public StateMachine owner;
    public String tag;
    public NotificationPayload context;
    public Object result;
    public int label;
    public final StateMachine outer;

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return StateMachine.runState(this.outer, null, null, this);
    }

    public ContinuationImpl2(StateMachine machine, SuspendStep completion) {
        super(completion);
        this.outer = machine;
    }
}
