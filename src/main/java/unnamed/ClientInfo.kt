/*
 * Supplies a map of properties whose values may be null.
 */
package unnamed

/** Properties of the client app sent with every analytics event. */
fun interface ClientInfo {
    fun properties(): Map<String, Any?>
}
