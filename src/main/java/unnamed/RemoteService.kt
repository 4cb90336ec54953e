/*
 * A single-operation client view: suspends until the service's messages are deleted.
 */
package unnamed

/** The push service as the client sees it. */
fun interface RemoteService {
    suspend fun deleteMessages()
}
