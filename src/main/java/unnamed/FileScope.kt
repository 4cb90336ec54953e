/*
 * closed starts false; as an AtomicBoolean it lets one compareAndSet mark the scope closed exactly
 * once across threads.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** Access to a store's file for one operation; closed once the operation ends. */
open class FileScope(@JvmField val file: File) {
    @JvmField
    val closed = AtomicBoolean(false)
}
