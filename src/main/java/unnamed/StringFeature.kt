package unnamed

/** A text remote feature. */
class StringFeature(@JvmField val key: Any)
