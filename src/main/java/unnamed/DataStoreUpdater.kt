/*
 * Before initialization completes, applies a transform to the held value under the mutex, writes
 * and stores the result only when it differs, and returns the held value; once initFlag is set,
 * every call throws.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DataStoreUpdater(
    val store: SuspendMutex,
    val initFlag: FlagHolder,
    val dataHolder: ValueHolder,
    val migrations: DataStoreCore
) {
    suspend fun updateData(transform: UpdateTransform): Any? {
        store.lock()
        try {
            if (initFlag.value) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            } else {
                val oldData = dataHolder.value
                val newData = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    transform.invoke(oldData, continuation)
                }

                // Compared with equals, so an equal result skips the write.
                if (newData != dataHolder.value) {
                    migrations.writeData(newData, false)
                    dataHolder.value = newData
                }
                return dataHolder.value
            }
        } finally {
            // Runs even when the transform or the write throws, so the mutex is always released.
            store.unlock(null)
        }
    }
}
