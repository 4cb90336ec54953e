/*
 * Function object that ignores its scope and continuation, calls syncTriggers on the tracker
 * directly and returns Unit, so it never suspends.
 */
package unnamed

/** The merged lambda that syncs a tracker's table observers, run as a coroutine block; kind 9 is the only one in use. */
class TriggerSyncTask(
    private val tracker: TableTracker,
    @Suppress("UNUSED_PARAMETER") completion: CoroutineContinuation?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        tracker.syncTriggers()
        return Unit
    }
}
