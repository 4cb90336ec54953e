/*
 * Requests the master over IPC through the base class's callService, supplying request and
 * response codes, a reply parser, a cancel handler bound to this client and a 180 000 ms value.
 */
package unnamed

import android.content.Context

internal class ArbiterIpcClient(
    context: Context,
    clientFactories: MutableList<ServiceClientFactory>
) : ArbiterClientBase(null, PushComponents.clientSettings, context, clientFactories) {

    override val clientName: String
        get() = "ArbiterIPCClient"

    suspend fun fetchMaster(): Result<Any?> = callService(
        IpcCodes.REQUEST,
        "getMaster",
        IpcCodes.RESPONSE,
        ResponseParsers.MASTER,
        IpcCancelHandler(this, 3),
        180_000L
    )
}
