/*
 * Exposes the coroutine scheduler's core and maximum pool sizes, read once when the class loads,
 * and Dispatchers.Default, all through a single shared INSTANCE.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.TasksKt;

/** Pool sizes of the coroutine scheduler, and its default dispatcher. */
public final class SchedulerConfig {
    public static final SchedulerConfig INSTANCE = new SchedulerConfig();
    public static final int corePoolSize = TasksKt.CORE_POOL_SIZE;
    public static final int maxPoolSize = TasksKt.MAX_POOL_SIZE;

    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}
