package unnamed

/** The push SDK's logger. */
val appLogger: PushLogger
    get() = PushClientConstants.logger
