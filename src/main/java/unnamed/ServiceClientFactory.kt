/*
 * A single-method interface, so a Kotlin lambda can supply the binding intent for a host.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** Names one push service host: the intent that binds to it, or null when it is not installed. */
fun interface ServiceClientFactory {
    fun bindIntent(context: Context): Intent?
}
