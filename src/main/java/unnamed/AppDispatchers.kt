/*
 * Names the coroutine dispatcher for background work, which is Dispatchers.IO.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    /** Where background work of the push SDK runs. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
