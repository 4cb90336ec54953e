/*
 * tryEmit returns at once; with no active collector an event is lost, as there is no replay.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Host events for whoever collects them; send never waits, and drops events past the buffer. */
class HostEvents {
    @JvmField
    val events = MutableSharedFlow<HostEvent>(extraBufferCapacity = 16)

    fun send(event: HostEvent) {
        events.tryEmit(event)
    }
}
