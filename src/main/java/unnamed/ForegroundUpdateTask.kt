/*
 * Looks the work up by id and starts foreground through the processor. It then sends
 * SystemForegroundDispatcher a notify intent carrying the spec's id and generation.
 */
package unnamed

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId
import java.util.UUID
import java.util.concurrent.Callable

/** Moves a running work into the foreground with info and shows its notification. */
class ForegroundUpdateTask(
    private val updater: ForegroundUpdater,
    private val id: UUID,
    private val info: ForegroundInfo,
    private val context: Context?,
) : Callable<Any?> {
    override fun call(): Any? {
        val workSpecId = id.toString()
        val spec = updater.workDatabase.workSpecDao().getWorkSpec(workSpecId)
        // A missing or finished spec throws IllegalStateException before anything is started.
        check(spec != null && !spec.state.isFinished) {
            "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
        }
        updater.foregroundProcessor.startForeground(workSpecId, info)
        // A null context skips the notify intent; the processor is still told.
        context?.startService(SystemForegroundDispatcher.createNotifyIntent(context, WorkGenerationalId(spec.id, spec.generation), info))
        return null
    }
}
