package unnamed

public class FirstDistinctSelector : suspend (StateCollector, Array<Any?>) -> Unit {

    // Emits the first state that differs from the default one, or the default state.
    override suspend fun invoke(collector: StateCollector, values: Array<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val states = values as Array<ServiceState>
        // An empty array or one holding only defaults emits DEFAULT. States after the first
        // non-default are ignored.
        var next: ServiceState? = null
        for (state in states) {
            if (state != ServiceStates.DEFAULT) {
                next = state
                break
            }
        }
        collector.emit(next ?: ServiceStates.DEFAULT)
    }
}
