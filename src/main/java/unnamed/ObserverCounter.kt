/*
 * The lock guards counts and needsSync. counts has one slot per table id, 0 to tableCount-1,
 * starting at zero.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

/** Observer count per table id; needsSync is set when a table gains its first or loses its last observer. */
class ObserverCounter(tableCount: Int) {
    @JvmField val lock = ReentrantLock()
    @JvmField val counts = LongArray(tableCount)
    @JvmField var needsSync = false
}
