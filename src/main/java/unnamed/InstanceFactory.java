/*
 * invoke ignores the container and returns the same object on every call, so all users share one
 * instance.
 */
package unnamed;

/** Kind 1: a component factory that always gives the instance it was made with. */
public final class InstanceFactory implements ResultCallback3 {
    public final Object instance;
    public final byte kind;

    public InstanceFactory(Object instance, byte kind) {
        this.instance = instance;
        this.kind = kind;
    }

    @Override
    public final Object invoke(ComponentContainer container) {
        return this.instance;
    }
}
