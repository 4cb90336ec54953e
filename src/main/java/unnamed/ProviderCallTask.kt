/*
 * Works on a PushTokenManager's target cast to TokenStorage: variant 0 refreshes it and returns
 * Unit, and any other variant returns the token read from it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as ScopeResult

private class ProviderCallTask(
	 private val scope: PushTokenManager,
	 private val variant: Byte
) : suspend (ScopeResult) -> Any? {
	
	override suspend fun invoke(p1: ScopeResult): Any? {
		val probe1 = scope.target
		
		val t3 = probe1 as TokenStorage
		if (variant == 0.toByte()) {
			t3.refresh()
			
			return Unit
		}
		
		val t7 = t3.readToken()
	
		return t7
	}
	
}
