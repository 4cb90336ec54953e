/*
 * Both fields are stored as given, so values is the caller's own map, not a copy.
 */
package unnamed;

import java.util.Map;

/** The upload scheduler's configuration: its clock and the timing per priority. */
public final class PriorityMap {
    public final Scheduler clock;
    public final Map<Priority, PriorityConfig> values;

    public PriorityMap(Scheduler clock, Map<Priority, PriorityConfig> values) {
        this.clock = clock;
        this.values = values;
    }
}
