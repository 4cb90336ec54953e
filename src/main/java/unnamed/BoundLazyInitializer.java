/*
 * A Function0 whose invoke ignores owner and kind and always returns the voipCore of the current
 * core context, read fresh on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Initial value of a lazy field of an owner: kind 15 the core's voip engine. */
public final class BoundLazyInitializer implements Function0 {
    public final Object owner;
    public final byte kind;

    public BoundLazyInitializer(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() { return CoreHelper.getCoreContext().voipCore; }
}
