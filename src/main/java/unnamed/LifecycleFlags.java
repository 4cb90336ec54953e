/*
 * Mutable counters and flags for the process lifecycle; paused and stopped start true and both
 * counters start at 0, so the process begins neither resumed nor started.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/** Counts of started and resumed activities of the process, and the process lifecycle they drive. */
public final class LifecycleFlags {
    public final LifecycleRegistry registry;
    public int startCount;
    public int pauseCount;
    public boolean paused = true;
    public boolean stopped = true;

    public LifecycleFlags(LifecycleRegistry registry) { this.registry = registry; }
}
