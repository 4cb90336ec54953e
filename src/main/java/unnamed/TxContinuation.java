/*
 * Resumption object for SubscribeComponent.subscribe. It records the incoming result, ORs the top
 * bit into label, and re-enters subscribe with this same object, which also carries savedComponent
 * for that method.
 */
package unnamed;

public final class TxContinuation extends aq {
    public SubscribeComponent savedComponent;
    public Object result;
    public int label;
    public final SubscribeComponent component;

    public TxContinuation(SubscribeComponent component, aq completion) {
        super(completion);
        this.component = component;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.component.subscribe(this);
    }
}
