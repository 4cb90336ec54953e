/*
 * One AtomicInteger, wrapped in a Holder inside Counters, is made with the store and handed to
 * every caller of counters(), so all of them share it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Numbers emitted values with one shared counter and posts events about them to [events]. */
class CounterStore(@JvmField val events: Events) {
    class Holder(@JvmField val value: Any?)

    class Counters(@JvmField val holder: Holder)

    fun interface Events {
        /**
         * A single method, so a lambda can serve as the event sink.
         */
        fun post(event: KeyedEvent)
    }

    private val counters = Counters(Holder(AtomicInteger()))

    fun counters(): Counters = counters
}
