/*
 * Returns the flag's current value; AtomicBoolean.get sees other threads' writes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitGuard {
    public static boolean isInitialized(AtomicBoolean state) {
        return state.get();
    }
}
