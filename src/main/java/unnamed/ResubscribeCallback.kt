/*
 * Completion callback for re-subscription. A Throwable result is logged as an error, and any other
 * value, null included, is logged as success.
 */
package unnamed

/** Logs how the re-subscription after a token invalidation ended. */
class ResubscribeCallback(private val invalidator: TokenInvalidator) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is Throwable) invalidator.logger.error("Re-subscription has failed", result)
        else invalidator.logger.debug("Re-subscription has finished with a new push token")
    }
}
