/*
 * Kotlin Lazy with double-checked locking: the first getValue runs the initializer under the
 * instance lock, and later calls read volatile fields without locking.
 */
package unnamed;

import java.util.concurrent.Callable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value made once, on first use, by its initializer (thread-safe). */
public class LazyValue implements Lazy {
    private Object initializer;
    private volatile Object value;
    private volatile boolean initialized;

    public LazyValue(Object initializer) { this.initializer = initializer; }

    @Override
    public Object getValue() {
        // The unlocked check lets readers skip the lock; value is written before initialized, so a
        // reader seeing true also sees the value.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If produce throws, initialized stays false and the next getValue retries.
                    value = produce(initializer);
                    initialized = true;
                    // Dropping the initializer releases whatever it captured once the value
                    // exists.
                    initializer = null;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() { return initialized; }

    /** Runs a producer lambda: a Kotlin Function0, a Callable or a Supplier. */
    public static Object produce(Object producer) {
        if (producer instanceof Function0) return ((Function0) producer).invoke();
        if (producer instanceof Callable) {
            try {
                return ((Callable) producer).call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // Checked exceptions from a Callable are wrapped in RuntimeException; unchecked
                // ones pass through unchanged.
                throw new RuntimeException(e);
            }
        }
        // Anything that is neither Function0 nor Callable is cast to Supplier and fails with
        // ClassCastException if it is not one.
        return ((java.util.function.Supplier) producer).get();
    }

    @Override
    public String toString() { return initialized ? String.valueOf(value) : "Lazy value not initialized yet."; }
}
