package unnamed

/** The migration itself, in compiled form: (preferences view, data, continuation) -> migrated data. */
typealias PresenceFallback = Function3<Any?, Any?, kotlin.coroutines.Continuation<Any?>, Any?>
