package unnamed

/** A read that failed with [error], at data [version]. */
class FailedLoad(@JvmField val error: Throwable, version: Int) : BaseIntValue(version)
