/*
 * Always throws; the Nothing type marks code after a call as unreachable.
 */
package unnamed

object InterceptorSupport {
    @JvmStatic
    fun unsupported(): Nothing = throw UnsupportedOperationException("Request interceptors are not supported")
}
