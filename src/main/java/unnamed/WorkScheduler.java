/*
 * One method: given an event context, an attempt number and a force flag.
 */
package unnamed;

/** Schedules the upload of a transport context's events. */
public interface WorkScheduler {
    void schedule(EventContext context, int attempt, boolean force);
}
