/*
 * Single-method interface whose load suspends until a Config is ready.
 */
package unnamed

/** Where the remote feature values come from. */
fun interface FeatureStore {
    suspend fun load(): Config
}
