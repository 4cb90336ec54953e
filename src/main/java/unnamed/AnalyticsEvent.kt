/*
 * A contract for an event: a name plus a properties map whose values may be null.
 */
package unnamed

/** An analytics event: its name and properties. */
interface AnalyticsEvent {
    val name: String

    fun properties(): Map<String, Any?>
}
