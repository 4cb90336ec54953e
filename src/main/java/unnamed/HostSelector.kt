/*
 * Resolver is a fun interface, so a lambda can supply refresh.
 */
package unnamed

/** Chooses the master host; its resolver looks the host up again on refresh. */
class HostSelector(@JvmField val resolver: Resolver) {
    fun interface Resolver {
        fun refresh()
    }
}
