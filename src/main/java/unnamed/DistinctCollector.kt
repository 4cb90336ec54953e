package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DistinctCollector : Collector {
    private val mode: Byte
    private val downstream: FlowCollector<Any?>
    private val holder: ErrorHolder

    constructor(flow: DistinctFlow, holder: ErrorHolder, downstream: FlowCollector<Any?>) {
        this.mode = 0
        this.holder = holder
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<Any?>, holder: ErrorHolder) {
        this.mode = 1
        this.downstream = downstream
        this.holder = holder
    }

    override suspend fun emit(value: Any?) {
        when (this.mode.toInt()) {
            0 -> {
                // Passes a value on only when it differs from the last one passed on
                val holder = this.holder
                val previous = holder.value
                // The sentinel lets the first value through even when it is null; after that,
                // equal values are dropped, so 1, 1, 2 emits 1, 2.
                if (previous === DistinctFlow.NO_VALUE || previous != value) {
                    holder.value = value
                    downstream.emit(value)
                }
            }
            else -> {
                // Keeps the failure thrown downstream in the holder before rethrowing it
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    // The holder records the downstream failure before it propagates, so upstream
                    // code can tell it came from downstream.
                    this.holder.value = e
                    throw e
                }
            }
        }
    }
}
