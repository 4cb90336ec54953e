/*
 * Runs one of two suspend actions picked by the mode byte: mode 0 treats owner and input as a push
 * repository and token, and any other mode treats them as a client account and session.
 */
package unnamed

class PushRegistration(owner: Any, input: Any, mode: Byte) {
    private val mode: Byte = mode
    private val owner: Any = owner
    private val input: Any = input

    suspend fun run(): Any? = when (this.mode.toInt()) {
        0 -> registerPush(this.owner as PushRepository, this.input as String)
        else -> registerAccount(this.owner as ClientAccount, this.input as AccountSession)
    }

    private suspend fun registerPush(repo: PushRepository, token: String): Any? {
        val result = (repo.options as PushApi).registerForPushes(token)
        val exception = result.exceptionOrNull()
        // This failure is logged and the host resolver refreshed, but the original result, failed
        // or not, is still returned.
        if (exception != null && exception is HostIsNotMasterException) {
            (repo.logger as PushLogger).warn("Register for pushes has failed, received HostIsNotMasterException", null)
            (repo.hostSelector as HostSelector).resolver.refresh()
        }
        return result
    }

    private suspend fun registerAccount(account: ClientAccount, session: AccountSession) {
        val current = session.currentAccount.value.load()
        // The change listener fires only when the session's current account differs from this one.
        if (account == current) {
            return
        }
        session.accountChangeListener.value.onAccountChanged()
    }
}
