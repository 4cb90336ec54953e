package unnamed

/** A stored account id. */
data class AccountId(val value: String)
