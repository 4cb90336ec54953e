/*
 * A flow collector with one latch flag that starts forwarding to the downstream collector once the
 * predicate first returns false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Drops values while the predicate holds; from the first value that fails it, passes everything on. */
class DropWhileCollector(private val downstream: FlowCollector<Any?>, private val predicate: suspend (Any?) -> Boolean) : Collector {
    private var matched = false

    override suspend fun emit(value: Any?) {
        // Once matched is set the predicate is never called again; e.g. with x < 3 over 1, 5, 2 it
        // drops 1 and emits 5 and 2.
        if (matched || !predicate(value)) {
            matched = true
            downstream.emit(value)
        }
    }
}
