/*
 * A loadable store with an optional lock, and an iterator of per-attempt versions.
 */
package unnamed

/** A store whose data can be loaded; attempts() yields the version of each load attempt. */
interface SafeSource {
    suspend fun load(requireLock: Boolean): BaseIntValue

    fun attempts(): Iterator<Int>
}
