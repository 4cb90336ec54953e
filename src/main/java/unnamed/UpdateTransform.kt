package unnamed

/** A suspend transform of the current data, in its compiled form: (data, continuation) -> result. */
typealias UpdateTransform = Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>
