package unnamed

/** The value of a step that failed. */
class OutcomeFailure(@JvmField val exception: Throwable)
