/*
 * Records when each event class was last sent, then queues the event on a buffered channel that
 * one coroutine on a single thread drains in order. For each event, uploadEvents drops it if its
 * name is on the remote blocklist. Otherwise it merges client and event properties and suspends
 * until the record is inserted into the analytics database, so the next event is not taken until
 * then.
 */
package unnamed

import android.os.SystemClock
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AnalyticsSender(
    val storage: EventStorage,
    val clientApi: ClientInfo,
    val eventTimes: EventTimes,
    val config: RemoteFeatureFlags
) : EventSender {
    val eventChannel: Channel<AnalyticsEvent>

    init {
        appLogger.withTag("ClientAnalyticsSender")
        val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        this.eventChannel = Channel(Channel.BUFFERED, BufferOverflow.SUSPEND)
        // Events are sent one at a time on a dedicated thread
        scope.launch {
            for (event in eventChannel) {
                uploadEvents(event)
            }
        }
    }

    override fun sendEvent(event: AnalyticsEvent) {
        val simpleName = event.javaClass.simpleName
        // Keyed by class simple name, so each new event of a class overwrites the earlier time;
        // the time is recorded even if the event is later blocked or not queued.
        this.eventTimes.times.put(simpleName, SystemClock.elapsedRealtime())
        // trySend never waits; when the buffer is full the event is not queued.
        this.eventChannel.trySend(event)
    }

    suspend fun uploadEvents(event: AnalyticsEvent) {
        if (isAllowed(event)) {
            val f = this.clientApi.properties()
            val map = event.properties()
            // Client properties go in first and event properties on top: with client {os=a} and
            // event {os=b}, the record gets os=b.
            val map2 = LinkedHashMap(f)
            map2.putAll(map)
            suspendCancellableCoroutine<Unit> { continuation ->
                val record = AnalyticsRecord(event.name, map2, System.currentTimeMillis())
                // Requires the store to be an AnalyticsDatabase; any other type throws
                // ClassCastException.
                val database = this.storage.store as AnalyticsDatabase
                val insert = TaskAction(database, record, 10)
                val operation = WrappedOperation(insert, 0)
                val scheduled = ScheduledOperation(operation, database.scheduler)
                val wrapped = WrappedOperation(scheduled, 1)
                val callback = ResumeCallback(continuation, 2)
                Subscriptions.subscribe(wrapped, Handlers.fallback, callback)
            }
        }
    }

    suspend fun isAllowed(event: AnalyticsEvent): Boolean {
        val blocked = config.getStringFeature(FeatureKeys.blockedEvents)
        // The feature value is a comma-separated list of event names
        return !(blocked as CharSequence).split(",").contains(event.name)
    }
}
