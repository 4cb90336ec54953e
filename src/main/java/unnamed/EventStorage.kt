package unnamed

/** Holds the analytics database. */
class EventStorage(@JvmField val store: Any)
