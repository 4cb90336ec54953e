/*
 * Adapts a Runnable or another Subscriptions.Source to the Source interface, chosen by kind.
 */
package unnamed

/**
 * Kind 0 runs [source], a Runnable, and completes or fails with its error. Kind 1 runs [source],
 * another operation; a failure is reported and then completes too, so waiters always go on.
 */
class WrappedOperation(private val source: Any, private val kind: Int) : Subscriptions.Source {
    override fun subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit) {
        if (kind == 0) {
            try {
                (source as Runnable).run()
            } catch (t: Throwable) {
                onError(t)
                return
            }
            onComplete()
        } else {
            (source as Subscriptions.Source).subscribe({ onError(it); onComplete() }, onComplete)
        }
    }
}
