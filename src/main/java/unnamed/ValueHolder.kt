package unnamed

/** A mutable value shared between the parts of one operation. */
class ValueHolder(@JvmField var value: Any? = null)
