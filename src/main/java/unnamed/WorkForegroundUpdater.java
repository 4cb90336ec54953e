/*
 * Keeps the three collaborators needed for foreground updates: a ForegroundProcessor, a
 * TaskExecutor, and the database's WorkSpecDao.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final androidx.work.impl.foreground.ForegroundProcessor workSpecDao;
    public final androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor;
    public final androidx.work.impl.model.WorkSpecDao foregroundInfoDao;

    static {
        androidx.work.Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, androidx.work.impl.foreground.ForegroundProcessor workSpecDao, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        this.workSpecDao = workSpecDao;
        this.taskExecutor = taskExecutor;
        // Note the field names: workSpecDao holds the ForegroundProcessor, and foregroundInfoDao
        // holds the WorkSpecDao taken from the database.
        this.foregroundInfoDao = workDatabase.workSpecDao();
    }
}
