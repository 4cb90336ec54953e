/*
 * A ConcurrentHashMap, so threads can update it without outer locks; it rejects null keys and
 * values.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** When each kind of analytics event was last sent (elapsed realtime), by event class name. */
class EventTimes {
    @JvmField
    val times: MutableMap<String, Long> = ConcurrentHashMap()
}
