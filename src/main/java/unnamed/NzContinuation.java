/*
 * Resumption object for TokenStorage.readToken. It stores the incoming result, sets the sign bit
 * of label, and calls readToken again with itself.
 */
package unnamed;

public final class NzContinuation extends aq {
    public TokenStorage savedStorage;
    public Object result;
    public int label;
    public final TokenStorage storage;

    public NzContinuation(TokenStorage storage, aq completion) {
        super(completion);
        this.storage = storage;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.storage.readToken(this);
    }
}
