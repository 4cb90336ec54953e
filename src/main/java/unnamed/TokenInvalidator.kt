package unnamed

/** What invalidating the push token works with (see TaskCoroutine variant 2). */
class TokenInvalidator(
    @JvmField val pushStorage: PushStorage,
    @JvmField val logger: PushLogger,
    @JvmField val callerValidator: CallerValidator,
    @JvmField val hostEvents: HostEvents,
    @JvmField val errorReporter: PushErrorReporter,
    @JvmField val subscribeComponent: PushSubscriber?,
)
