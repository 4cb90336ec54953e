/*
 * Lazy-field initializer that returns a new empty ArrayList on every call, whatever its kind.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

/** Initial value of a lazy field: kind 26 an empty list. */
public final class LazyInitializer implements Function0 {
    public final byte kind;

    public LazyInitializer(byte kind) { this.kind = kind; }

    @Override
    public Object invoke() { return new ArrayList(); }
}
