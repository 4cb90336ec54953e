package unnamed

/** One analytics event as it is stored. */
class AnalyticsRecord(@JvmField val name: String, @JvmField val properties: Map<String, Any?>, @JvmField val time: Long)
