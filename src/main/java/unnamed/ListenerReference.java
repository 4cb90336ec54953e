/*
 * Adds no behaviour: every constructor argument goes unchanged to FunctionReference, so the arity,
 * receiver, name and signature held there describe this reference.
 */
package unnamed;

/** A method reference bound to its receiver (see FunctionReference). */
public final class ListenerReference extends FunctionReference {
    public ListenerReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
