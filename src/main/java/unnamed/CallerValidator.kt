/*
 * Checks the calling package against a fixed allow list before the push service serves it.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Lets only the given packages call the push service; a refused caller yields an OutcomeFailure. */
class CallerValidator(private val allowedPackages: Set<String>) {
    /**
     * The answer is returned directly without suspending. A null caller is refused.
     */
    @Suppress("UNUSED_PARAMETER")
    fun validate(caller: CallerInfo?, continuation: Continuation<Any?>): Any? =
        if (caller != null && caller.packageName in allowedPackages) Unit
        else OutcomeFailure(SecurityException("Caller ${caller?.packageName} is not allowed"))
}
