package unnamed

/** An event about the push host app; kind 2 means its token was invalidated. */
class HostEvent(@JvmField val host: String, @JvmField val kind: Int)
