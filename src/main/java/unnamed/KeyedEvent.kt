package unnamed

/** Event about one emitted value: the value's hash as key, the number it was given, and the value. */
class KeyedEvent(@JvmField val key: Int, @JvmField val id: Int, @JvmField val value: Any?)
