/*
 * Loads from the source, turning any throwable into a FailedLoad tagged with the next attempt
 * value, and pairs either result with true.
 */
package unnamed

private class SafeInvokeTask(
	 private val source: SafeSource
) : suspend () -> Any? {
	
	override suspend fun invoke(): Any? {
		val mutable: BaseIntValue = try {
			source.load(true)
		} catch (t: Throwable) {
			val version = source.attempts().next()
			
			val broadcast = t
			
			FailedLoad(broadcast, version)
		}
		return Pair(mutable, true)
	}
	
}
