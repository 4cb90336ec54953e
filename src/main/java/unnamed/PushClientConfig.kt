package unnamed

/** Values the push client sends with every request. */
class PushClientConfig(
    val userAgent: String,
    val packageName: String,
    val contentType: String,
)
