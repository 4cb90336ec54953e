/*
 * The token service is built on the first tokenManager call and then reused; Kotlin's lazy
 * synchronizes that first build by default.
 */
package unnamed

import android.content.Context

/** Shared parts of the push client. */
object PushComponents {
    @JvmField
    val clientSettings = ArbiterClientBase.Settings(Context.BIND_AUTO_CREATE)

    @JvmField
    val tokenServiceLazy: Lazy<TokenService> = lazy { TokenService(CoreComponents.graph().store) }

    @JvmStatic
    fun tokenManager(): TokenService = tokenServiceLazy.value
}
