package unnamed

import android.content.Context

/** Shared parts of the push client. */
object PushComponents {
    @JvmField
    val clientSettings = ArbiterClientBase.Settings(Context.BIND_AUTO_CREATE)
}
