/*
 * Shared do-nothing function that ignores its argument and returns Unit.
 */
package unnamed

object DefaultHandlers {
    /** A failure handler that does nothing. */
    @JvmField
    val noop: (Any?) -> Any? = { Unit }
}
