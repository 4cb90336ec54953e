/*
 * Wraps a value. exceptionOrNull gives the exception of an OutcomeFailure and null for any other
 * value, including null.
 */
package unnamed

/** A step's value as a resumed continuation receives it; a failed value is an OutcomeFailure. */
class BoxedResult(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? OutcomeFailure)?.exception
    }
}
