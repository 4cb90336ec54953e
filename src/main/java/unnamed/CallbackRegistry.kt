/*
 * Collects the callbacks of one request and fans each outcome out to them.
 */
package unnamed

/** Success and failure callbacks of one request; each result goes to every callback of its kind. */
class CallbackRegistry {
    private val onSuccess = ArrayList<(Any?) -> Unit>()
    private val onFailure = ArrayList<(Any?) -> Unit>()

    /**
     * Either argument may be null. Only the given ones are kept, so one call can add to a single
     * list.
     */
    fun register(success: ((Any?) -> Unit)?, failure: ((Any?) -> Unit)?) {
        success?.let { onSuccess.add(it) }
        failure?.let { onFailure.add(it) }
    }

    /**
     * Callbacks run in registration order, each with the same value.
     */
    fun succeed(value: Any?) = onSuccess.forEach { it(value) }

    fun fail(error: Throwable) = onFailure.forEach { it(error) }
}
