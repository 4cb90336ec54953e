package unnamed

/** An account as the local source keeps it. */
data class StoredAccount(val accountId: String, val details: String?)
