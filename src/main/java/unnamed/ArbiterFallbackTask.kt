/*
 * Runs one of several push-token operations picked by a byte code. Code 0 schedules a delayed
 * fallback worker, refreshes the client and then launches cleanup. Other codes read, sync, fetch
 * or clear the token, returning Unit or the value obtained.
 */
package unnamed

import android.util.Log
import androidx.work.ExistingWorkPolicy as WorkPolicy
import androidx.work.impl.utils.taskexecutor.SerialExecutor as ForegroundExecutor
import ru.rustore.sdk.pushclient.internal.work.ArbiterUpdateFallbackWorker
import java.util.concurrent.TimeUnit

internal class ArbiterFallbackTask(
    private val terminalBlock: Byte
) : suspend () -> Any? {

	override suspend fun invoke(): Any? {
		// Codes 1, 2 and any value outside 0 to 5 all wait for the stored token record. Code 1
		// returns only the token; the others wrap token and extra in a TokenInfo.
		when (terminalBlock) {
			0.toByte() -> {
				// Schedules the fallback worker before updating and cancels it afterwards.
				val provideParcelableCreator = WorkerEnv.instanceOrNull()
				// Without a worker environment the fallback is neither scheduled nor cancelled,
				// but the refresh below still runs.
				if (provideParcelableCreator != null) {
					val constraintsB = DelayedWorkBuilder(ArbiterUpdateFallbackWorker::class.java)
					constraintsB.setDelay(10000L, TimeUnit.MILLISECONDS)
					val workRequest = CollectionUtil.listOf(constraintsB.build())
					// With REPLACE under one fixed name, a repeat run replaces the pending request
					// instead of queueing a second one.
					WorkChain(provideParcelableCreator, "VKPNS_ArbiterUpdateFallbackWorker", WorkPolicy.REPLACE, workRequest).enqueue()
				}
				
				if (InitGuard.isInitialized(PushClientSdk.initState)) {
					PushClientSdk.refresh(ClientContext.current())
				} else {
					Log.w("VkpnsClientSdk", "Client SDK is not initialized, did you call init method in your Application class?")
				}
	
				val provideParcelableCreatorNullable = WorkerEnv.instanceOrNull()
	
				if (provideParcelableCreatorNullable != null) {
					val resourceProvider = provideParcelableCreatorNullable.configuration.tracer
					val serialExecutor = provideParcelableCreatorNullable.taskExecutor.serialExecutor
	
					val continuation = JobCleanupTask(provideParcelableCreatorNullable, 0)
	
					// Cleanup runs on the serial executor and is traced under a label naming the
					// same unique work.
					OperationLauncher.launch(
						resourceProvider,
						"CancelWorkByName_VKPNS_ArbiterUpdateFallbackWorker",
						(serialExecutor as ForegroundExecutor),
						continuation
					)
				}
				return Unit
			}
			1.toByte() -> {
				val diResolver = CoreComponents.graph()
				
				val provideDefaultLogRecord = diResolver.store.tokenState
				
				val memoize = FlowAwait.awaitValue(StateReader(provideDefaultLogRecord, false, null)) as TokenRecord
	
				return memoize.token
			}
			2.toByte() -> {
				val diResolver = CoreComponents.graph()
				
				val provideDefaultLogRecord = diResolver.store.tokenState
				
				val memoize = FlowAwait.awaitValue(StateReader(provideDefaultLogRecord, false, null)) as TokenRecord
				
				return TokenInfo(memoize.token, memoize.extra)
			}
			3.toByte() -> {
				val vkpnsCoreConfig = CoreComponents.config
				
				val providePackageManager = PushComponents.tokenManager()
				
				val eventBusImpl = TokenSyncer(providePackageManager, vkpnsCoreConfig)
				
				eventBusImpl.sync(true)
				
				return Unit
			}
			4.toByte() -> {
				// Returns whatever fetch yields, unlike code 5, which returns Unit after clearing.
				return (PushComponents.tokenServiceLazy.value as TokenService).fetch()
			}
			5.toByte() -> {
				(PushComponents.tokenServiceLazy.value as TokenService).clear()
	
				return Unit
			}
			else -> {
				val diResolver = CoreComponents.graph()
				
				val provideDefaultLogRecord = diResolver.store.tokenState
				
				val memoize = FlowAwait.awaitValue(StateReader(provideDefaultLogRecord, false, null)) as TokenRecord
			
				return TokenInfo(memoize.token, memoize.extra)
			}
		}
	}
}
