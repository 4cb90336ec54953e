package unnamed

import androidx.work.impl.WorkDatabase
import androidx.work.impl.foreground.ForegroundProcessor

/** What updating a worker's foreground notification needs; updates run on executor's serial executor. */
class ForegroundUpdater(
    @JvmField val workDatabase: WorkDatabase,
    @JvmField val foregroundProcessor: ForegroundProcessor,
    @JvmField val executor: WorkTaskExecutor,
)
