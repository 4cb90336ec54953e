/*
 * Tracks repeated tries of one request under a shared random id and logs each failure. A further
 * try is allowed only while a network is active and fewer than three tries were made. RequestBlock
 * unwraps an Attempt's request to run it, and isRetryable decides which errors deserve another
 * try.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import java.util.UUID

/** Counts the attempts of a request; retries are tried only while the device is online. */
class RetryManager(private val context: Context, loggerFactory: PushLogger) {
    private val logger = loggerFactory.withTag("RetryManager")

    class Attempt(@JvmField val id: String, @JvmField val number: Int, @JvmField val request: HttpRequest)

    /** The first attempt, or null when offline: the request then runs once without retries. */
    fun startAttempt(request: HttpRequest): Attempt? =
        if (isOnline()) Attempt(UUID.randomUUID().toString(), 1, request) else null

    /** The next attempt after [error], or null when the attempts are used up or the device is offline. */
    fun nextAttempt(attempt: Attempt, error: Throwable): Attempt? {
        // The failure is logged before the decision, so the final failed attempt is logged too.
        reportResult(attempt.id, attempt.number, error.toString())
        // Attempt numbers start at 1. A failure on attempt 2 yields attempt 3, and a failure on
        // attempt 3 yields null.
        return if (attempt.number < MAX_ATTEMPTS && isOnline()) Attempt(attempt.id, attempt.number + 1, attempt.request) else null
    }

    fun reportResult(id: String, number: Int, outcome: String) {
        logger.debug("Request $id, attempt $number: $outcome")
    }

    private fun isOnline(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork != null

    companion object {
        const val MAX_ATTEMPTS = 3

        /** A request body that could not be sent because of an I/O error is worth another try. */
        @JvmStatic
        fun isRetryable(error: Throwable): Boolean = error is IllegalStateException && error.cause is IOException
    }
}
