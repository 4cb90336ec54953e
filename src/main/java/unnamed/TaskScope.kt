/*
 * Another name for CoroutineScope. Work launched in it is cancelled together with the scope.
 */
package unnamed

typealias TaskScope = kotlinx.coroutines.CoroutineScope
