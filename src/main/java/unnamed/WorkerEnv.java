package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** What background work runs with: the app context, the work database, the settings and the schedulers. */
public final class WorkerEnv {
    public final Context context;
    public final WorkDatabase workDatabase;
    public final WorkConfiguration scheduler;
    public final List workSpecs;

    public WorkerEnv(Context context, WorkDatabase workDatabase, WorkConfiguration scheduler, List workSpecs) {
        this.context = context;
        this.workDatabase = workDatabase;
        this.scheduler = scheduler;
        this.workSpecs = workSpecs;
    }
}
