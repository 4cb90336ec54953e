/*
 * Wraps one EventStore reference so that it travels as a single object.
 */
package unnamed;

/** Holds the event store a guarded section works on. */
public final class StoreHolder {
    public final EventStore store;

    public StoreHolder(EventStore store) { this.store = store; }
}
