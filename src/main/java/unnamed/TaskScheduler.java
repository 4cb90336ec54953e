package unnamed;

/** Schedules background work of the push SDK. */
public interface TaskScheduler {
}
