/*
 * Runs a blocking request on the IO dispatcher and returns its Result unchanged.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs blocking requests on the IO dispatcher and hands failures to the given handler. */
class ConnectionManager(loggerFactory: PushLogger) {
    private val logger = loggerFactory.withTag("ConnectionManager")

    suspend fun execute(block: () -> Result<Any?>, handler: (Any?) -> Any?): Result<Any?> {
        val result = withContext(Dispatchers.IO) { block() }
        // On failure the error is logged and then handed to handler, back on the caller's context.
        result.exceptionOrNull()?.let {
            logger.warn("Request failed", it)
            handler(it)
        }
        return result
    }
}
