/*
 * A suspend single-method interface; process returns nothing, so its work shows only through side
 * effects.
 */
package unnamed

/** Processes the push messages waiting on the device. */
fun interface MessageProcessor {
    suspend fun process()
}
