/*
 * Provider running one of two clean-ups on WorkManager state held by a WorkerEnv, chosen by mode,
 * each ending with WorkSchedulerUtil.scheduleWorkBatch. Mode 0 looks up work ids through a named
 * query inside a database transaction and cancels each one. Any other mode cancels each job that
 * JobSchedulerUtil.getPendingJobs returns, runs a count query on the database and, from API level
 * 34, first clears the app's notifications.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class JobCleanupTask implements Provider {

    public final byte mode;
    public final WorkerEnv env;

    public JobCleanupTask(WorkerEnv env, byte mode) {
        this.mode = mode;
        this.env = env;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                WorkDatabase workDatabase = this.env.workDatabase;
                workDatabase.beginTransaction();
                try {
                    WorkSpecStore workSpecDao = new WorkSpecStore(workDatabase);
                    // The query result is cast to a list of work ids; each id is cancelled while
                    // the transaction is still open.
                    List<String> ids = (List<String>) m32.J(
                            workSpecDao.db, true, false, new NamedQuery("VKPNS_ArbiterUpdateFallbackWorker", (byte) 10));
                    for (String id : ids) {
                        WorkCanceller.cancel(this.env, id);
                    }
                    // Marking success before endTransaction commits the cancellations; if a cancel
                    // throws, endTransaction in finally runs without this mark and the changes
                    // roll back.
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Runs after the transaction has ended, so scheduling works on the committed
                // state.
                WorkSchedulerUtil.scheduleWorkBatch(this.env.scheduler, workDatabase, this.env.workSpecs);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                WorkDatabase workDatabase = this.env.workDatabase;
                Context context = this.env.context;
                String tag = JobSchedulerUtil.TAG;
                int sdkVersion = Build.VERSION.SDK_INT;
                if (sdkVersion >= 34) {
                    androidx.core.app.NotificationManagerCompat.from(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler)
                        context.getSystemService("jobscheduler");
                List schedule = JobSchedulerUtil.getPendingJobs(context, jobScheduler);

                // A null or empty list skips cancelling.
                if (schedule != null && !schedule.isEmpty()) {
                    for (Object obj : schedule) {
                        int jobId = ((JobInfo) obj).getId();
                        JobSchedulerUtil.cancelJob(jobScheduler, jobId);
                    }
                }

                m32.J(
                        workDatabase, false, true, new CountQuery((byte) 7));
                WorkSchedulerUtil.scheduleWorkBatch(this.env.scheduler, workDatabase, this.env.workSpecs);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
