/*
 * Message codes telling requests from responses in calls to the host.
 */
package unnamed

/** Message codes of the calls to a push service host. */
object IpcCodes {
    const val REQUEST = 1
    const val RESPONSE = 2
}
