/*
 * subscribe only hands both callbacks to the source, so the source alone decides when, and on
 * which thread, they run.
 */
package unnamed

object Subscriptions {
    /** Work that ends by calling onError or onComplete once. */
    fun interface Source {
        fun subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit)
    }

    @JvmStatic
    fun subscribe(source: Source, onError: (Throwable) -> Unit, onComplete: () -> Unit) {
        source.subscribe(onError, onComplete)
    }
}
