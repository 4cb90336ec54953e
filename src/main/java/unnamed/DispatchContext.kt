/*
 * Lets code name a coroutine context as DispatchContext; the two types are identical.
 */
package unnamed

typealias DispatchContext = kotlin.coroutines.CoroutineContext
