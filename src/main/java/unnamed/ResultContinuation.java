/*
 * Keeps the saved values of a suspended TokenStorage.update call; o stores the incoming result in
 * L$0, sets the highest bit of label and calls update again with null and itself.
 */
package unnamed;

public final class ResultContinuation extends aq {
    public Object L$0;
    public TokenStorage L$1;
    public String L$2;
    public int label;
    public final TokenStorage this$0;

    public ResultContinuation(TokenStorage tokenStorage, aq completion) {
        super(completion);
        this.this$0 = tokenStorage;
    }

    @Override
    public final Object o(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, this);
    }
}
