/*
 * A single suspend method, so a lambda can implement it; the token goes in.
 */
package unnamed

/** The push service calls of the client. */
fun interface PushApi {
    suspend fun registerForPushes(token: String): Result<Any?>
}
