/*
 * Clock abstraction that lets scheduling code read the time through an injectable interface.
 */
package unnamed;

/** A source of the current time for scheduling, in milliseconds. */
public interface Scheduler {
    long getTime();
}
