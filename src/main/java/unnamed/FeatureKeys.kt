package unnamed

/** The remote features the push SDK reads. */
object FeatureKeys {
    /** Minutes between two remote config updates. */
    @JvmField
    val updateInterval = IntFeature("omicron_update_interval", 15)

    /** Comma-separated names of the listed features. */
    @JvmField
    val featureList = StringFeature("omicron_feature_list")

    /** Comma-separated names of analytics events not to send. */
    @JvmField
    val blockedEvents = StringFeature("analytics_blocked_events")
}
