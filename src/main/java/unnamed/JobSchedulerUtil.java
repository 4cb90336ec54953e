/*
 * Wraps two JobScheduler calls so platform failures are logged instead of thrown. getPendingJobs
 * keeps only jobs whose service is WorkManager's SystemJobService, leaving out other components'
 * jobs; cancelJob logs any error from cancel and returns normally.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;

public abstract class JobSchedulerUtil {
    /**
     * Prefixed tag so these messages group with WorkManager's own logs.
     */
    public static final String TAG = Logger.tagWithPrefix("SystemJobScheduler");

    /** The pending jobs of this app's job service, or null when the scheduler cannot list them. */
    public static List getPendingJobs(Context context, JobScheduler jobScheduler) {
        List<JobInfo> jobs;
        try {
            jobs = jobScheduler.getAllPendingJobs();
        } catch (Throwable e) {
            // Any Throwable becomes null, which callers must read as unknown, unlike an empty list
            // meaning no matching jobs.
            Logger.get().error(TAG, "getAllPendingJobs() is not reliable on this device.", e);
            return null;
        }
        // A null list from the scheduler is likewise reported as unknown.
        if (jobs == null) {
            return null;
        }
        ComponentName service = new ComponentName(context, SystemJobService.class);
        // Sized to the full list, the upper bound on matches.
        List<JobInfo> result = new ArrayList<>(jobs.size());
        for (JobInfo job : jobs) {
            // Exact component match: package and class must both equal those of the app's
            // SystemJobService.
            if (service.equals(job.getService())) {
                result.add(job);
            }
        }
        return result;
    }

    public static void cancelJob(JobScheduler jobScheduler, int jobId) {
        try {
            jobScheduler.cancel(jobId);
        } catch (Throwable e) {
            Logger.get().error(TAG, "Exception while trying to cancel job (" + jobId + ")", e);
        }
    }
}
