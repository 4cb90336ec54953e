/*
 * Alias for a FlowCollector whose emit takes nullable values.
 */
package unnamed

typealias FlowSink = kotlinx.coroutines.flow.FlowCollector<Any?>
