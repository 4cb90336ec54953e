/*
 * Single-method interface, so a Kotlin lambda can implement it.
 */
package unnamed

/** Told which features the remote config lists. */
fun interface FeatureListSync {
    fun update(features: List<String>)
}
