package unnamed

/** Registers the client for pushes through [options], the service calls. */
class PushRepository(
    @JvmField val options: PushApi,
    @JvmField val logger: PushLogger,
    @JvmField val hostSelector: HostSelector,
)
