/*
 * A zero-argument function that forwards each invoke to block and returns its Result unchanged.
 */
package unnamed

/** Calls [block]; [completion] is the continuation it was created with, or null. */
class BlockCallLambda(private val block: () -> Result<Any?>, private val completion: Any?) : () -> Result<Any?> {
    override fun invoke(): Result<Any?> = block()
}
