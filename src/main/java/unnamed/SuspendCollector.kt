/*
 * Each call may suspend, and its result is never null by type.
 */
package unnamed

/** Takes the values of a flow one at a time. */
interface SuspendCollector {
    suspend fun invokeSuspend(o: Any?): Any
}
