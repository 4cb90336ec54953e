/*
 * get returns the PriorityMap holding the clock and per-priority timings.
 */
package unnamed;

/** Supplies the upload scheduler's configuration. */
public interface Provider2 {
    PriorityMap get();
}
