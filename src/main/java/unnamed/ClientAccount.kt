package unnamed

/** The account the push client is registered for. */
data class ClientAccount(val accountId: String, val details: String?)
