/*
 * Turns each set of changed table ids into the watched tables' names. Only non-empty results are
 * forwarded, and a null collector only updates holder.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Passes on the names of the watched tables among each set of changed ids; holder keeps the last set passed on. */
class TableChangeCollector(
    private val holder: ValueHolder,
    private val collector: FlowCollector<Any?>?,
    private val names: Array<String>?,
    private val ids: IntArray,
) : FlowCollector<Set<Int>> {
    override suspend fun emit(value: Set<Int>) {
        // Keeps the positions whose id is in value and names each one, falling back to the id as
        // text. With ids [4, 7], names ["a"] and value {7, 9}, the result is {"7"}.
        val changed = ids.indices.filter { ids[it] in value }.map { names?.getOrNull(it) ?: ids[it].toString() }.toSet()
        // An empty result leaves both holder and the downstream collector untouched.
        if (changed.isEmpty()) return
        holder.value = changed
        collector?.emit(changed)
    }
}
