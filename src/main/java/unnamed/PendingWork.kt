/*
 * A fun interface with one suspend method, so a suspend lambda can serve as PendingWork.
 */
package unnamed

/** A suspend task of the push SDK that is run later. */
fun interface PendingWork {
    suspend fun execute(): Any?
}
