/*
 * Serves integer and string feature values from a shared registry snapshot, first waiting for a
 * job launched on a background scope at construction. Lookup failures are reported to the error
 * callback and replaced by fallbacks. The update interval is stored as text in a file, and the
 * comma-separated feature list is pushed to an optional sync object.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class RemoteFeatureFlags(context: Context, store: FeatureStore, logger: ErrorCallback, featureSync: FeatureListSync?, config: FeatureConfig) {
    private val context: Context = context
    val store: FeatureStore = store
    private val logger: ErrorCallback = logger
    private val featureSync: FeatureListSync? = featureSync
    private val config: FeatureConfig = config
    private val intervalFile: TextFileStore = TextFileStore(context, "omicron_update_interval.txt")
    private val scope: CoroutineScope = CoroutineScope(AppDispatchers.background)

    /**
     * Volatile so other threads see the current job; when it is null, the getters read the
     * registry without waiting.
     */
    @Volatile
    private var updateJob: Job? = CollectionUtil.launch(scope, null, null, StartupTask(this, null), 3)

    companion object {
        private val provider: SystemServiceProvider = SystemServiceProvider()
    }

    suspend fun getIntFeature(feature: IntFeature): Int {
        updateJob?.join()
        return try {
            val key = feature.key as String
            val value = FeatureRegistry.INSTANCE.snapshot().values[key]
            // Missing or non-numeric values fall back to the feature's default, and a Double of
            // 2.9 becomes 2 through toInt.
            if (value is Number) value.toInt() else feature.defaultValue
        } catch (throwable: Throwable) {
            val key = feature.key as String
            logger.onError(IllegalStateException("Incorrect access to $key", throwable), ErrorType.OMICRON_EARLY_FEATURE_ACCESS)
            feature.defaultValue
        }
    }

    suspend fun getStringFeature(feature: StringFeature): String {
        updateJob?.join()
        return try {
            val key = feature.key as String
            val value = FeatureRegistry.INSTANCE.snapshot().values[key]
            // A missing or non-string value yields the empty string, not a feature default.
            if (value is String) value else ""
        } catch (throwable: Throwable) {
            val key = feature.key as String
            logger.onError(IllegalStateException("Incorrect access to $key", throwable), ErrorType.OMICRON_EARLY_FEATURE_ACCESS)
            ""
        }
    }

    suspend fun readUpdateInterval(): Int {
        val text = intervalFile.read().getOrNull()
        val interval = text?.toIntOrNull()
        // An unreadable file or text such as "abc" falls back to the interval feature's default.
        return interval ?: FeatureKeys.updateInterval.defaultValue
    }

    suspend fun syncFeatureList(): Unit? {
        val sync = this.featureSync
        if (sync == null) {
            return null
        }
        // An empty feature value splits into a list holding one empty string.
        val list = getStringFeature(FeatureKeys.featureList).split(",")
        sync.update(list)
        return Unit
    }

    suspend fun syncUpdateInterval() = intervalFile.write(getIntFeature(FeatureKeys.updateInterval).toString())
}
