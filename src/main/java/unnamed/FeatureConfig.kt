package unnamed

/** Settings of the remote feature flags. */
interface FeatureConfig
