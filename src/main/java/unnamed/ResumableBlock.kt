/*
 * Handles one resumed value according to kind: 0 reports an error event to the relay's handler as
 * a device ID error, 1 unwraps a store state for the downstream collector, and any other kind
 * refreshes the store unless it is final. Every path that does not throw returns Unit.
 */
package unnamed

import unnamed.BaseIntValue as StoreState

class ResumableBlock(
    val target: Any,
    val kind: Byte,
) : SuspendCollector {
    override suspend fun invokeSuspend(o: Any?): Any {
        when (kind.toInt()) {
            0 -> {
                val event = o as ErrorEvent
                val relay = target as ErrorRelay
                relay.errorHandler.onError(event.error, ErrorType.DEVICE_ID_ERROR)
            }

            1 -> {
                val downstream = target as SuspendCollector
                // FailedLoad rethrows its error and DataState forwards only its value; final or
                // unset states raise IllegalStateException.
                when (val state = o as StoreState) {
                    is FailedLoad -> throw state.error
                    is DataState -> downstream.invokeSuspend(state.value)
                    is FinalState, is UnsetValue -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val store = target as DataStoreCore
                // Re-read only while the store has not reached its final state
                if (store.stateCache.currentState() !is FinalState) {
                    store.refresh(true)
                }
            }
        }
        return Unit
    }
}
