/*
 * Names a coroutine FlowCollector of nullable values under a local alias.
 */
package unnamed

typealias StateCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
