/*
 * With timeoutMs set, withTimeout throws TimeoutCancellationException if no accepted value arrives
 * in time; a null timeout waits without limit.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

object FlowAwait {
    /** Suspends until the reader's state holds a value it accepts, and returns that value. */
    suspend fun awaitValue(reader: StateReader): Any? {
        val read: suspend () -> Any? = { reader.state.first { reader.acceptNull || it != null } }
        val timeout = reader.timeoutMs ?: return read()
        return withTimeout(timeout) { read() }
    }
}
