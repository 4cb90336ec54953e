/*
 * Memoizes a supplier's result under the instance lock; clearing supplier marks the value made, so
 * even a null result is kept.
 */
package unnamed;

import java.util.function.Supplier;

/** A value created by its supplier on the first get, then kept. */
public final class LazyInstance {
    private Supplier<?> supplier;
    private Object value;

    public LazyInstance(Supplier<?> supplier) { this.supplier = supplier; }

    public synchronized Object get() {
        if (supplier != null) {
            // If get throws, supplier stays set and the next call retries.
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
