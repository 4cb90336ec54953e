/*
 * Both members are Lazy, so the source and the listener are built on first use; load suspends and
 * may return null.
 */
package unnamed

/** Where the current account is read, and who is told when it changes. */
class AccountSession(
    @JvmField val currentAccount: Lazy<Source>,
    @JvmField val accountChangeListener: Lazy<Listener>,
) {
    fun interface Source {
        suspend fun load(): ClientAccount?
    }

    fun interface Listener {
        fun onAccountChanged()
    }
}
