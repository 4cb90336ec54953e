/*
 * Untyped two-argument function, the shape of a suspend block that takes a receiver and a
 * continuation.
 */
package unnamed

typealias CoroutineFunction = Function2<Any?, Any?, Any?>
