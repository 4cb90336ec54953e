/*
 * Wraps a FunctionReference built from the constructor arguments and invokes it with two
 * arguments, the action and the call. Equality and hash code delegate to the wrapped reference, so
 * two instances are equal exactly when their references are.
 */
package unnamed;

/** A call-log receiver: a screen's (WriteOperation, CallInfo) method; equal for the same method of the same screen. */
public final class CallLogActionReference implements CoroutineBodyWithScope {
    public final FunctionReference method;

    public CallLogActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        method = new FunctionReference(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke(Object action, Object call) { return method.call(action, call); }

    @Override
    public boolean equals(Object o) { return o instanceof CallLogActionReference && ((CallLogActionReference) o).method.equals(method); }

    @Override
    public int hashCode() { return method.hashCode(); }
}
