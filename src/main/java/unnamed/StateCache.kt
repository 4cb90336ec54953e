/*
 * Holds a data store's state in a MutableStateFlow; currentState reads its latest value.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the current state of a data store in memory. */
class StateCache(initial: BaseIntValue) {
    private val state = MutableStateFlow(initial)

    fun currentState(): BaseIntValue = state.value
}
