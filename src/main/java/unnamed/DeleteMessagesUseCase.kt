/*
 * Holds the collaborators for client message operations and, on construction, creates a coroutine
 * scope and a logger tagged "ClientServiceInteractor". The static deleteMessages asks the remote
 * service to delete messages and returns OK once that call completes without throwing.
 */
package unnamed

import com.vk.push.core.push.OnDeleteMessagesResult

class DeleteMessagesUseCase(
    val connection: ClientConnection,
    val remoteService: RemoteService,
    val processor: MessageProcessor,
    val scheduler: TaskScheduler,
    val resultHandler: AuthProvider,
    val logger: ActionLogger,
    loggerFactory: PushLogger
) {

    val scope = Scopes.create(ScopeContexts.DEFAULT)
    val logger2 = loggerFactory.withTag("ClientServiceInteractor")

    companion object {
        @JvmStatic
        suspend fun deleteMessages(interactor: DeleteMessagesUseCase): OnDeleteMessagesResult {
            interactor.remoteService.deleteMessages()

            return OnDeleteMessagesResult.OK
        }
    }
}
