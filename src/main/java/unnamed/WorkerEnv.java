/*
 * Bundles what the work helpers need; instanceOrNull builds it from the running WorkManager and
 * sets manager and taskExecutor, which the constructor leaves null.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** What background work runs with: the app context, the work database, the settings and the schedulers. */
public final class WorkerEnv {
    public final Context context;
    public final WorkDatabase workDatabase;
    public final WorkConfiguration scheduler;
    /**
     * Raw list; instanceOrNull fills it with one SchedulerItem per WorkManager scheduler, in the
     * manager's order.
     */
    public final List workSpecs;
    // Set by instanceOrNull, from the running WorkManager.
    public WorkManagerImpl manager;
    public WorkTaskExecutor taskExecutor;

    public WorkerEnv(Context context, WorkDatabase workDatabase, WorkConfiguration scheduler, List workSpecs) {
        this.context = context;
        this.workDatabase = workDatabase;
        this.scheduler = scheduler;
        this.workSpecs = workSpecs;
    }

    /**
     * Returns the field named scheduler, which holds the WorkConfiguration.
     */
    public WorkConfiguration getConfiguration() {
        return scheduler;
    }

    /** The env of the running WorkManager, or null while WorkManager is not initialized. */
    public static WorkerEnv instanceOrNull() {
        WorkManagerImpl manager = WorkManagerImpl.getInstance();
        if (manager == null) {
            return null;
        }
        // Every call builds a fresh env, scheduler items and configuration; nothing is cached
        // between calls.
        List<WorkItem> items = new ArrayList<>();
        for (androidx.work.impl.Scheduler scheduler : manager.getSchedulers()) {
            items.add(new SchedulerItem(scheduler));
        }
        WorkerEnv env = new WorkerEnv(manager.getApplicationContext(), manager.getWorkDatabase(),
                new WorkConfiguration(System::currentTimeMillis), items);
        env.manager = manager;
        env.taskExecutor = new WorkTaskExecutor(manager.getWorkTaskExecutor());
        return env;
    }
}
