/*
 * Immutable holder: delta and maxAllowedDelay are set once, and flags is the caller's set, stored
 * as given rather than copied.
 */
package unnamed;

import java.util.Set;

/** Upload timing for one priority: base delay, longest delay, and the device conditions to wait for. */
public final class PriorityConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<DeviceFlag> flags;

    public PriorityConfig(long delta, long maxAllowedDelay, Set<DeviceFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
