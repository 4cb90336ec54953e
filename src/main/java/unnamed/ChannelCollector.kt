/*
 * A collector whose emit either filters values by a predicate or hands them to an action that has
 * downstream as its receiver.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 passes values on while the predicate holds and then aborts the collection with a
 * FlowAbortException owned by this collector; kind 1 hands each value to a transform action.
 */
class ChannelCollector private constructor(
    private val downstream: FlowCollector<Any?>,
    private val block: Any,
    private val kind: Byte,
) : Collector {
    /**
     * Takes kind from the caller; kind 0 picks the predicate branch in emit.
     */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>, kind: Byte) : this(downstream, predicate as Any, kind)

    /**
     * Always kind 1. The action runs with downstream as receiver and decides itself what to emit.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend FlowCollector<Any?>.(Any?) -> Unit) : this(downstream, action as Any, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // For example, predicate value < 3 over 1, 2, 5 emits 1 and 2, then 5 throws and ends
            // the upstream collection. The exception carries this collector, so the catcher can
            // tell its own abort from other aborts.
            0 -> if ((block as suspend (Any?) -> Boolean)(value)) downstream.emit(value) else throw FlowAbortException(this)
            else -> (block as suspend FlowCollector<Any?>.(Any?) -> Unit)(downstream, value)
        }
    }
}
