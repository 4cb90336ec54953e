/*
 * Wraps WorkManager's TaskExecutor and hands out its serial executor, asking the wrapped executor
 * again on every call rather than caching it.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** The work manager's task executor, read through serialExecutor: tasks given to it run in order. */
public final class WorkTaskExecutor {
    private final TaskExecutor executor;

    public WorkTaskExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    public SerialExecutor getSerialExecutor() {
        return executor.getSerialTaskExecutor();
    }
}
