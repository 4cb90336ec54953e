/*
 * A function object that logs a request failure under the tag HttpLogging and returns Unit; client
 * is never used.
 */
package unnamed

import android.util.Log

/** Logs a failed request of an HTTP client; [kind] 1 logs it as an error, other kinds as a warning. */
class FailureHandler(private val client: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        // A non-Throwable argument is logged with a null throwable.
        val throwable = error as? Throwable
        if (kind == 1) Log.e("HttpLogging", "Request failed", throwable) else Log.w("HttpLogging", "Request failed", throwable)
        return Unit
    }
}
