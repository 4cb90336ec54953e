/*
 * One-method contract for handing off an AnalyticsEvent.
 */
package unnamed

/** Sends analytics events of the push client. */
interface EventSender {
    fun sendEvent(event: AnalyticsEvent)
}
