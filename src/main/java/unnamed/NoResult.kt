/*
 * A Kotlin object whose @JvmField exposes Unit as a static INSTANCE to Java.
 */
package unnamed

/** The result of a coroutine that returns no value. */
object NoResult {
    @JvmField
    val INSTANCE: Unit = Unit
}
