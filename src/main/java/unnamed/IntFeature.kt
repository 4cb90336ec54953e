package unnamed

/** A numeric remote feature and the value used while it is unknown. */
class IntFeature(@JvmField val key: Any, @JvmField val defaultValue: Int)
