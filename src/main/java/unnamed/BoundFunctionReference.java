/*
 * A FunctionReference subclass that adds nothing; all seven constructor arguments, receiver
 * included, go straight to the superclass constructor.
 */
package unnamed;

/** A method reference bound to its receiver (see FunctionReference). */
public final class BoundFunctionReference extends FunctionReference {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
