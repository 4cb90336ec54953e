/*
 * A deferred call that, when invoked, unwraps the request and hands it to transform.
 */
package unnamed

/**
 * Runs one request through [transform]. With [kind] 3 the target is a retry attempt, otherwise it
 * is the request itself. A thrown error becomes a failed result.
 */
class RequestBlock(private val transform: (Any?) -> Any?, private val target: Any?, private val kind: Int) : () -> Result<Any?> {
    override fun invoke(): Result<Any?> {
        // The cast sits outside runCatching, so a target that is neither an Attempt (kind 3) nor
        // an HttpRequest throws ClassCastException.
        val request = if (kind == 3) (target as RetryManager.Attempt).request else target as HttpRequest
        return runCatching { transform(request) }
    }
}
