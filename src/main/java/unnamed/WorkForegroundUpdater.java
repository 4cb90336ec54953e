package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * The foreground info DAO comes from the database, while the other two dependencies are passed in.
 */
public final class WorkForegroundUpdater {
    public final WorkSpecQueries workSpecDao;
    public final EmojiMetadataRepo taskExecutor;
    public final ForegroundInfoQueries foregroundInfoDao;

    static {
        // The tag is made once, when the class loads, and its result is not kept.
        WorkLogger.makeTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, WorkSpecQueries workSpecDao, EmojiMetadataRepo taskExecutor) {
        this.workSpecDao = workSpecDao;
        this.taskExecutor = taskExecutor;
        this.foregroundInfoDao = workDatabase.v();
    }
}
