/*
 * Adds no behaviour: every constructor argument goes unchanged to FunctionReference, which
 * describes the bound method.
 */
package unnamed;

/** A method reference bound to its receiver (see FunctionReference). */
public final class MethodReference extends FunctionReference {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
