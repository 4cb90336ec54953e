/*
 * Increments the store's shared AtomicInteger and writes the new number into idRef before emitting
 * value to the collector. When publish is set, it then posts a KeyedEvent with value's hash (0 for
 * null), that number and the value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

public class CounterIncrementLambda(
    val idRef: IntBox,
    val store: CounterStore,
    val value: Any?,
    val publish: Boolean
) : suspend (Collector) -> Unit {

    override suspend fun invoke(collector: Collector) {
        val counters = store.counters()
        idRef.value = (counters.holder.value as AtomicInteger).incrementAndGet()
        collector.emit(value)
        if (publish) {
            val event = KeyedEvent(value?.hashCode() ?: 0, idRef.value, value)
            store.events.post(event)
        }
    }
}
