/*
 * Starts at 0; @JvmField makes value a plain public Java field.
 */
package unnamed

/** A mutable Int that a lambda and its caller share. */
class IntBox {
    @JvmField
    var value: Int = 0
}
