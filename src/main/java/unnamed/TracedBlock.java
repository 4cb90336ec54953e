/*
 * Callback interface whose execute holds the work that a trace section wraps.
 */
package unnamed;

/** The work run inside a trace section. */
public interface TracedBlock {
    void execute();
}
