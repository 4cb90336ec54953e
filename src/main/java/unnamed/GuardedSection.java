/*
 * Has one method, so a lambda can supply the work and its result.
 */
package unnamed;

/** Work run inside the event store's synchronization guard. */
public interface GuardedSection {
    Object execute();
}
