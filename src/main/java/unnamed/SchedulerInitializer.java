/*
 * Keeps the event store and work scheduler together. The constructor only stores them and does no
 * scheduling itself.
 */
package unnamed;

/** Schedules an upload for every transport context that still has stored events. */
public final class SchedulerInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public SchedulerInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
