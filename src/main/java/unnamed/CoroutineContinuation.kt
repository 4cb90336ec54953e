/*
 * Short name for a continuation that is resumed with a value of any type.
 */
package unnamed

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
