/*
 * A shared context combining one SupervisorJob with Dispatchers.Default, created once when the
 * object initializes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ScopeContexts {
    /** Background work whose failures do not cancel sibling tasks. */
    @JvmField
    val DEFAULT: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
