/*
 * Each call to invoke fetches CoreHelper.getCoreContext() again rather than holding a reference.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Producer lambda (kind 21): the core. */
public final class SharedProvider implements Function0 {
    public final byte kind;

    public SharedProvider(byte kind) { this.kind = kind; }

    @Override
    public Object invoke() { return CoreHelper.getCoreContext(); }
}
