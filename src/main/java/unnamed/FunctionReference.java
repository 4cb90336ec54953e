/*
 * Lets one named method be passed as several function types: every invoke and e forwards to call,
 * which finds the method by reflection and runs it on receiver. arity, flags and kind are only
 * stored.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A reference to the method name of receiver (declared in owner). Two references are equal when they name the same
 * method of the same receiver: the selector kind is ignored, as a listener is removed through a new reference.
 */
public class FunctionReference implements Step, Callback2, mb0, Function0, Function1, Function3 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final byte kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    public Object call(Object... args) {
        // The first declared method of owner with this name and as many parameters as args is
        // taken. Overloads with the same count are not told apart, and inherited methods are not
        // searched.
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    // Lets private methods be called.
                    method.setAccessible(true);
                    Object result = method.invoke(receiver, args);
                    // A void method yields Unit, so callers always get a value.
                    return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
                } catch (InvocationTargetException e) {
                    // The method's own unchecked exceptions and errors are rethrown as they are;
                    // checked ones are wrapped in RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // signature is used only in this message and in equality; the lookup ignores it.
        throw new IllegalStateException("No method " + signature + " in " + owner);
    }

    @Override
    public Object invoke() { return call(); }

    @Override
    public Object invoke(Object value) { return call(value); }

    @Override
    public Object invoke(Object first, Object second, Object third) { return call(first, second, third); }

    @Override
    public Object e(Object value) { return call(value); }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FunctionReference)) return false;
        FunctionReference ref = (FunctionReference) other;
        // receiver is compared by identity, as hashCode uses identityHashCode, so equal references
        // always hash alike.
        return receiver == ref.receiver && owner.equals(ref.owner) && name.equals(ref.name) && signature.equals(ref.signature);
    }

    @Override
    public int hashCode() { return (System.identityHashCode(receiver) * 31 + name.hashCode()) * 31 + signature.hashCode(); }

    @Override
    public String toString() { return "function " + name; }
}
