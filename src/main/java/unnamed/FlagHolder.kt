package unnamed

/** A mutable flag shared between the parts of one store. */
class FlagHolder(@JvmField var value: Boolean = false)
