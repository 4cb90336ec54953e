/*
 * Suspend contract of a data store core: write new data, expose the in-memory state, and reread
 * the file.
 */
package unnamed

/** The store behind a DataStore: writes new data to its file. */
interface DataStoreCore {
    suspend fun writeData(newData: Any?, updateCache: Boolean)

    /** The state the store holds in memory. */
    val stateCache: StateCache

    /** Reads the file again into the cache; with requireLock under the store's lock. */
    suspend fun refresh(requireLock: Boolean)
}
