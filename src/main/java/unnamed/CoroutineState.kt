/*
 * Gives Java callers the suspension marker to compare results against.
 */
package unnamed

/** Kotlin's marker for a suspended call. */
object CoroutineState {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
