package unnamed

/** Option flags of the client's requests. */
class RequestOptions(@JvmField val flags: Int)
